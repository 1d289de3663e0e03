package app.dispatch;

import android.media.MediaCodec;

import yads.r53;
import yads.t43;
import yads.tk;
import yads.tx4;
import yads.u43;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final u43 target;
    public final t43 session;
    public final int kind;

    /**
     * session is taken as r53 but kept as t43, so r53 must stay assignable to t43.
     */
    public FrameRenderedListener(u43 target, r53 session, int kind) {
        this.kind = kind;
        this.target = target;
        this.session = session;
    }

    @Override // android.media.MediaCodec.OnFrameRenderedListener
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // kind 0 needs a tk target and any other kind a tx4 target. A wrong pairing throws on the
        // first rendered frame.
        switch (kind) {
            case 0: ((tk) target).a(session, codec, presentationTimeUs, nanoTime); return;
            default: ((tx4) target).a(session, codec, presentationTimeUs, nanoTime); return;
        }
    }
}
