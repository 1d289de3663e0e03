package app.dispatch;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.proxy.MonitorItem;
import app.proxy2.AvailableClient;
import app.proxy2.ClientInfo;
import app.proxy2.ProxyItem;
import app.proxy2.ProxyListAdapter3;
import app.proxy2.TopItemViewHolder;
import app.proxy2.VlessListAdapter;
import app.ui2.MenuActionHandler;
import androidx.appcompat.app.AlertDialog;

import com.boardgames.bd.mtproto.MainActivity;
import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity;

import yads.bs3;
import yads.cg0;
import yads.fg0;
import yads.mt;
import yads.nq0;
import yads.py1;
import yads.sa_2;
import yads.ta0;
import yads.wa0;

/**
 * subject and argument have no fixed type. Each kind casts them differently, so the constructor
 * arguments must match the kind, or the click throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    // Chooses which click action runs.
    public final int kind;
    public final Object subject;
    public final Object argument;

    public ClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.subject = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.argument;
        Object obj2 = this.subject;
        switch (i) {
            case 0:
                bs3.a((bs3) obj2, (CheckBox) obj, view);
                return;
            case 1:
                nq0.a((py1) obj2, (mt) obj, view);
                return;
            case 2:
                sa_2.a((sa_2) obj2, (cg0) obj, view);
                return;
            case 3:
                yads.v0_2.a((yads.v0_2) obj2, (fg0) obj, view);
                return;
            case 4:
                wa0.a((wa0) obj2, (ta0) obj, view);
                return;
            case 5:
                SharedPreferences sharedPreferences = (SharedPreferences) obj2;
                AlertDialog alertDialog2 = (AlertDialog) obj;
                int i2 = MainActivity.CLASS_MARKER;
                // Stores the press time in epoch milliseconds. apply() writes in the background,
                // so the click does not wait for disk.
                sharedPreferences.edit().putLong("update_downloaded_later_pressed_time", System.currentTimeMillis()).apply();
                alertDialog2.dismiss();
                return;
            case 6:
                BottomSheetDialog appFlags = (BottomSheetDialog) obj2;
                VlessMonitorActivity vlessMonitorActivity = (VlessMonitorActivity) obj;
                int i3 = VlessMonitorActivity.STATIC_FLAG;
                // The dialog closes before the confirmation callback runs.
                appFlags.dismiss();
                vlessMonitorActivity.onDialogConfirmed();
                return;
            case 7:
                VlessListAdapter vlessListAdapter = (VlessListAdapter) obj2;
                AvailableClient availableClient = (AvailableClient) obj;
                ((Function1) vlessListAdapter.clickHandler).invoke(availableClient);
                return;
            case 8:
                ProxyListAdapter3 proxyListAdapter3 = (ProxyListAdapter3) obj2;
                ProxyItem proxyItem = (ProxyItem) obj;
                // While the list is loading or connecting, a click gives no haptic feedback and no
                // callback.
                if (!proxyListAdapter3.isLoading && !proxyListAdapter3.isConnecting) {
                    view.performHapticFeedback(1);
                    proxyListAdapter3.onProxyClick.invoke(proxyItem);
                    return;
                }
                return;
            case 9:
                Function1 callback = (Function1) obj2;
                // Only the item's id is passed, not the item.
                callback.invoke(((ProxyItem) obj).getId());
                return;
            // Kinds 10 and 11 dismiss first and then run the action.
            case 10:
                ((AlertDialog) obj2).dismiss();
                ((MenuActionHandler) obj).invoke();
                return;
            case 11:
                AlertDialog alertDialog22 = (AlertDialog) obj2;
                MenuActionHandler menuActionHandler = (MenuActionHandler) obj;
                alertDialog22.dismiss();
                menuActionHandler.invoke();
                return;
            // Kinds 12 and 13 run the action before dismissing, the reverse of 10 and 11.
            case 12:
                Function0 action = (Function0) obj2;
                AlertDialog alertDialog23 = (AlertDialog) obj;
                action.invoke();
                alertDialog23.dismiss();
                return;
            case 13:
                MenuActionHandler menuActionHandler2 = (MenuActionHandler) obj2;
                AlertDialog alertDialog24 = (AlertDialog) obj;
                menuActionHandler2.invoke();
                alertDialog24.dismiss();
                return;
            case 14:
                VlessListAdapter vlessListAdapter2 = (VlessListAdapter) obj2;
                ClientInfo clientInfo = (ClientInfo) obj;
                ((Function1) vlessListAdapter2.clickHandler).invoke(clientInfo);
                return;
            // Every kind outside 0 to 14, negatives included, lands here.
            default:
                TopItemViewHolder topItemViewHolder = (TopItemViewHolder) obj2;
                MonitorItem monitorItem = (MonitorItem) obj;
                topItemViewHolder.callback.invoke(monitorItem);
                return;
        }
    }
}
