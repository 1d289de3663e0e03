package app.ui2;

import com.boardgames.bd.mtproto.MainActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.proxy2.ProxyItem;

public final class ResetCallback implements Function0 {

    public final int mode;
    public final MainActivity activity;
    public final ProxyItem item;

    public ResetCallback(MainActivity mainActivity, ProxyItem proxyItem, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.item = proxyItem;
    }

    @Override
    public final Object invoke() {
        // Both modes do the same thing. The ads timeout is removed before the flow ends so it
        // cannot fire afterwards; then the connect dialogs open for the item. The result is always
        // Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                this.activity.adsHandler.removeCallbacks(this.activity.adsTimeoutRunnable);
                this.activity.finishAdFlow();
                MainActivity.showProxyConnectDialogs(this.activity, this.item);
                break;
            default:
                this.activity.adsHandler.removeCallbacks(this.activity.adsTimeoutRunnable);
                this.activity.finishAdFlow();
                MainActivity.showProxyConnectDialogs(this.activity, this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
