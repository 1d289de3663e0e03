package app.dispatch;

import yads.e03;
import yads.me_2;
import yads.oe_2;
import yads.u63;
import yads.uh0;
import yads.vz2;

public final class ConsumerDispatcher implements vz2 {
    public final int kind;
    public final me_2 owner;
    public final e03 provider;
    public final u63 observer;

    public ConsumerDispatcher(me_2 owner, e03 provider, u63 observer, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.provider = provider;
        this.observer = observer;
    }

    @Override
    public final void invoke(Object value) {
        // The cast runs before the switch, so a value that is not an oe_2 fails for every kind.
        oe_2 event = (oe_2) value;
        // kind 0 calls uh0.c, 1 calls uh0.b, and any other value calls uh0.a.
        switch (kind) {
            case 0: uh0.c(owner, provider, observer, event); return;
            case 1: uh0.b(owner, provider, observer, event); return;
            default: uh0.a(owner, provider, observer, event); return;
        }
    }
}
