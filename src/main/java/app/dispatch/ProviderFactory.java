/*
 * Builds a value from hg3 on each invoke, with no caching, using the stored context, source and
 * listener. Kind 0 uses hg3.a and any other kind uses hg3.b. The constructor takes a gr5 but
 * stores it as bk4, so gr5 must be assignable to bk4.
 */
package app.dispatch;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import yads.bk4;
import yads.gr5;
import yads.hg3;
import yads.m60;

public final class ProviderFactory implements Function0 {
    // Chooses which hg3 factory is used.
    public final int kind;
    public final Context context;
    public final bk4 source;
    public final m60 listener;

    public ProviderFactory(Context context, gr5 source, m60 listener, int kind) {
        this.kind = kind;
        this.context = context;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return hg3.a(this.context, this.source, this.listener);
            default:
                return hg3.b(this.context, this.source, this.listener);
        }
    }
}
