/*
 * Applies a vj1 function to the stored oy4 source and the argument, cast to p31. Kind 0 uses vj1.a
 * and any other kind uses vj1.b.
 */
package app.dispatch;

import kotlin.jvm.functions.Function1;

import yads.oy4;
import yads.p31;
import yads.vj1;

public final class FunctionAdapter implements Function1 {
    // Chooses which vj1 function is applied.
    public final int kind;
    public final oy4 source;

    public FunctionAdapter(oy4 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            return vj1.b(this.source, (p31) obj);
        }
        return vj1.a(this.source, (p31) obj);
    }
}
