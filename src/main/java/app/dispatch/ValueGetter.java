/*
 * Reads a value from the stored pk0 on each get, through lw1.a for kind 0 and lw1.b for any other
 * kind.
 */
package app.dispatch;

import yads.lw1;
import yads.lx4;
import yads.pk0;

public final class ValueGetter implements lx4 {
    // Chooses which lw1 getter is used.
    public final int kind;
    public final pk0 source;

    public ValueGetter(pk0 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        if (this.kind != 0) {
            return lw1.b(this.source);
        }
        return lw1.a(this.source);
    }
}
