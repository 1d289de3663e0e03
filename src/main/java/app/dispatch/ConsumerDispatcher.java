package app.dispatch;

import yads.e03;
import yads.me_2;
import yads.oe_2;
import yads.u63;
import yads.uh0;
import yads.vz2;

public final class ConsumerDispatcher implements vz2 {
    public final int fid;
    public final me_2 arg0;
    public final e03 arg1;
    public final u63 arg2;

    public ConsumerDispatcher(me_2 owner, e03 provider, u63 observer, int fid) {
        this.fid = fid;
        this.arg0 = owner;
        this.arg1 = provider;
        this.arg2 = observer;
    }

    @Override
    public final void invoke(Object value) {
        int selector = this.fid;
        u63 observer = this.arg2;
        // The cast runs before the switch, so a value that is not an oe_2 fails for every fid.
        oe_2 event = (oe_2) value;
        me_2 owner = this.arg0;
        e03 provider = this.arg1;
        // fid 0 calls uh0.c, 1 calls uh0.b, and any other value calls uh0.a.
        switch (selector) {
            case 0: uh0.c(owner, provider, observer, event); return;
            case 1: uh0.b(owner, provider, observer, event); return;
            default: uh0.a(owner, provider, observer, event); return;
        }
    }
}
