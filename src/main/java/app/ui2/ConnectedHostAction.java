/*
 * Kotlin no-argument callback that asks MainActivity to show a connected host, but only while the
 * activity reports its UI ready and the host is non-null; otherwise it does nothing.
 */
package app.ui2;

import com.boardgames.bd.mtproto.MainActivity;

public final class ConnectedHostAction implements kotlin.jvm.functions.Function0 {
    public final MainActivity activity;
    public final String host;
    public final int mode;

    public ConnectedHostAction(int mode, MainActivity mainActivity, String host) {
        this.mode = mode;
        this.activity = mainActivity;
        this.host = host;
    }

    /**
     * Both branches run the same check, so mode has no effect; Unit is returned in every case as
     * Function0 requires.
     */
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                if (this.activity.isUiReady() && this.host != null) {
                    this.activity.showConnectedHost(this.host);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.activity.isUiReady() && this.host != null) {
                    this.activity.showConnectedHost(this.host);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
