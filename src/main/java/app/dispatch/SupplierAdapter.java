/*
 * Resolves a value anew on each get, by kind. Kind 0 calls c() on a bx1, kind 1 passes a Class to
 * gk0.a, and any other kind passes a ck0 to lw1.a.
 */
package app.dispatch;

import yads.bx1;
import yads.ck0;
import yads.gk0;
import yads.lw1;
import yads.lx4;

public final class SupplierAdapter implements lx4 {
    // Chooses how the value is resolved.
    public final int kind;
    public final Object value;

    public SupplierAdapter(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                return lw1.a((ck0) this.value);
            }
            return gk0.a((Class<?>) this.value);
        }
        return ((bx1) this.value).c();
    }
}
