package app.dispatch;

import android.media.MediaCodec;

import yads.r53;
import yads.t43;
import yads.tk;
import yads.tx4;
import yads.u43;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final u43 arg0;
    public final t43 arg1;
    public final int fid;

    /**
     * arg1 is taken as r53 but kept as t43, so r53 must stay assignable to t43.
     */
    public FrameRenderedListener(u43 arg0, r53 arg1, int fid) {
        this.fid = fid;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        int f = fid;
        t43 session = arg1;
        u43 target = arg0;
        // fid 0 needs a tk target and any other fid a tx4 target. A wrong pairing throws on the
        // first rendered frame.
        switch (f) {
            case 0: ((tk) target).a(session, codec, presentationTimeUs, nanoTime); return;
            default: ((tx4) target).a(session, codec, presentationTimeUs, nanoTime); return;
        }
    }
}
