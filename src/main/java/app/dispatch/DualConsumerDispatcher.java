package app.dispatch;

import yads.me_2;
import yads.oe_2;
import yads.u63;
import yads.uh0;
import yads.vz2;

public final class DualConsumerDispatcher implements vz2 {
    public final int fid;
    public final me_2 arg0;
    public final u63 arg1;

    public DualConsumerDispatcher(me_2 owner, u63 observer, int fid) {
        this.fid = fid;
        this.arg0 = owner;
        this.arg1 = observer;
    }

    @Override
    public final void invoke(Object value) {
        int selector = this.fid;
        u63 observer = this.arg1;
        oe_2 event = (oe_2) value;
        me_2 owner = this.arg0;
        // Variant of ConsumerDispatcher without the e03 provider. fid 0 calls uh0.b and any other
        // fid uh0.a.
        switch (selector) {
            case 0: uh0.b(owner, observer, event); return;
            default: uh0.a(owner, observer, event); return;
        }
    }
}
