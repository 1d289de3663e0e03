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
                MainActivity mainActivity = this.activity;
                mainActivity.adsHandler.removeCallbacks(mainActivity.adsTimeoutRunnable);
                mainActivity.finishAdFlow();
                ProxyItem item = this.item;
                MainActivity.showProxyConnectDialogs(mainActivity, item);
                break;
            default:
                MainActivity mainActivity2 = this.activity;
                mainActivity2.adsHandler.removeCallbacks(mainActivity2.adsTimeoutRunnable);
                mainActivity2.finishAdFlow();
                ProxyItem item2 = this.item;
                MainActivity.showProxyConnectDialogs(mainActivity2, item2);
                break;
        }
        return Unit.INSTANCE;
    }
}
