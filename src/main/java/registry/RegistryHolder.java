/*
 * Holds, per instance, an initially empty ArrayMap and an AtomicReference starting at null, next
 * to one descriptor shared by all instances and built once at class load.
 */
package registry;

import androidx.collection.ArrayMap;

import core.ComponentDescriptor;
import core.ComponentSpec;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import markers.ComponentMarker;

public final class RegistryHolder {
    /** Shared descriptor built only from {@code Object} types. */
    public static final ComponentDescriptor DEFAULT_DESCRIPTOR;
    public final ArrayMap cache;
    public final AtomicReference pending;

    static {
        // Its single spec carries an empty list and a ComponentMarker made with 0.
        DEFAULT_DESCRIPTOR = new ComponentDescriptor(Object.class, Object.class, Object.class, Collections.singletonList(new ComponentSpec(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new ComponentMarker(0), null)), null);
    }

    public RegistryHolder() {
        this.cache = new ArrayMap(0);
        this.pending = new AtomicReference();
    }
}
