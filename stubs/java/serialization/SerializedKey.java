// Stand-in for Tink ProtoKeySerialization and Firebase ComponentContainer (one shrunk name for both).
package serialization;

import java.util.Collections;
import java.util.Set;

public class SerializedKey {
    public Object typeUrl, value, prefixType, keyId;

    public Set setOf(injection.Qualifier type) {
        return Collections.emptySet();
    }
}
