package app.dispatch;

import yads.me_2;
import yads.oe_2;
import yads.u63;
import yads.uh0;
import yads.vz2;

public final class DualConsumerDispatcher implements vz2 {
    public final int kind;
    public final me_2 owner;
    public final u63 observer;

    public DualConsumerDispatcher(me_2 owner, u63 observer, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.observer = observer;
    }

    @Override
    public final void invoke(Object value) {
        oe_2 event = (oe_2) value;
        // Variant of ConsumerDispatcher without the e03 provider. kind 0 calls uh0.b and any other
        // kind uh0.a.
        switch (kind) {
            case 0: uh0.b(owner, observer, event); return;
            default: uh0.a(owner, observer, event); return;
        }
    }
}
