package app.ui2;

import com.boardgames.bd.mtproto.MainActivity;

public final class CopyToClipboardAction implements kotlin.jvm.functions.Function2 {
    public final MainActivity activity;
    public final int mode;

    public CopyToClipboardAction(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    /**
     * Both arguments must be Strings or the casts throw. The row is copied only while the UI is
     * ready; otherwise the call does nothing.
     */
    public final Object invoke(Object obj, Object obj2) {
        String label = (String) obj;
        String value = (String) obj2;
        switch (this.mode) {
            case 0:
                if (this.activity.isUiReady()) {
                    this.activity.copyToClipboard(label, value);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if (this.activity.isUiReady()) {
                    this.activity.copyToClipboard(label, value);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
