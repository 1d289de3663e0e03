/*
 * Serves as one click listener for many screens. It stores an integer kind and two untyped
 * objects, and on each click casts the objects to the types that kind expects and runs the
 * matching action. Kinds 0 to 4 pass both objects and the clicked view to static helpers. The
 * other kinds dismiss dialogs, save a preference, or call callbacks held by adapters and view
 * holders. The caller must pair each kind with objects of the right types, because a mismatch only
 * shows up as a ClassCastException when the view is clicked.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.proxy.MonitorItem;
import app.proxy2.AvailableClient;
import app.proxy2.ClientInfo;
import app.proxy2.ProxyItem;
import app.proxy2.MainProxyListAdapter;
import app.proxy2.TopItemViewHolder;
import app.proxy2.VlessListAdapter;
import app.ui2.MenuActionHandler;
import androidx.appcompat.app.AlertDialog;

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

public final class ClickHandler implements View.OnClickListener {
    // Chooses which click action runs.
    public final int kind;
    /**
     * Primary object for the action, whose type depends on kind: for example SharedPreferences for
     * kind 5, or an AlertDialog for kinds 10 and 11.
     */
    public final Object subject;
    public final Object argument;

    public ClickHandler(int kind, Object subject, Object argument) {
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                bs3.a((bs3) subject, (CheckBox) argument, view);
                return;
            case 1:
                nq0.a((py1) subject, (mt) argument, view);
                return;
            case 2:
                sa_2.a((sa_2) subject, (cg0) argument, view);
                return;
            case 3:
                yads.v0_2.a((yads.v0_2) subject, (fg0) argument, view);
                return;
            case 4:
                wa0.a((wa0) subject, (ta0) argument, view);
                return;
            case 5:
                // Kind 5 saves the current epoch time in milliseconds under a fixed key, then
                // closes the dialog. apply() writes in the background, so the click does not wait
                // on storage.
                SharedPreferences sharedPreferences = (SharedPreferences) subject;
                AlertDialog updateDialog = (AlertDialog) argument;
                sharedPreferences.edit().putLong("update_downloaded_later_pressed_time", System.currentTimeMillis()).apply();
                updateDialog.dismiss();
                return;
            case 6:
                BottomSheetDialog helpSheet = (BottomSheetDialog) subject;
                VlessMonitorActivity vlessMonitorActivity = (VlessMonitorActivity) argument;
                // The sheet is dismissed first, so it is already closing when onDialogConfirmed
                // runs.
                helpSheet.dismiss();
                vlessMonitorActivity.onDialogConfirmed();
                return;
            case 7:
                VlessListAdapter vlessListAdapter = (VlessListAdapter) subject;
                AvailableClient availableClient = (AvailableClient) argument;
                ((Function1) vlessListAdapter.clickHandler).invoke(availableClient);
                return;
            case 8:
                MainProxyListAdapter proxyListAdapter3 = (MainProxyListAdapter) subject;
                ProxyItem proxyItem = (ProxyItem) argument;
                // Taps are dropped while the adapter is loading or connecting, with no haptic
                // feedback and no callback, so an item cannot be chosen mid-operation.
                if (!proxyListAdapter3.isLoading && !proxyListAdapter3.isConnecting) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    proxyListAdapter3.onProxyClick.invoke(proxyItem);
                    return;
                }
                return;
            case 9:
                Function1 callback = (Function1) subject;
                // Only the item's id reaches the callback, and argument must still be a ProxyItem.
                callback.invoke(((ProxyItem) argument).getId());
                return;
            // Kinds 10 and 11 do the same thing: close the dialog first, then run the chosen
            // action.
            case 10:
                ((AlertDialog) subject).dismiss();
                ((MenuActionHandler) argument).invoke();
                return;
            case 11:
                AlertDialog menuDialog = (AlertDialog) subject;
                MenuActionHandler menuActionHandler = (MenuActionHandler) argument;
                menuDialog.dismiss();
                menuActionHandler.invoke();
                return;
            // Kinds 12 and 13 reverse that order: the action runs while the dialog is still shown,
            // and if it throws, dismiss is never reached.
            case 12:
                Function0 action = (Function0) subject;
                AlertDialog actionDialog = (AlertDialog) argument;
                action.invoke();
                actionDialog.dismiss();
                return;
            case 13:
                MenuActionHandler menuActionHandler2 = (MenuActionHandler) subject;
                AlertDialog handlerDialog = (AlertDialog) argument;
                menuActionHandler2.invoke();
                handlerDialog.dismiss();
                return;
            case 14:
                VlessListAdapter vlessListAdapter2 = (VlessListAdapter) subject;
                ClientInfo clientInfo = (ClientInfo) argument;
                ((Function1) vlessListAdapter2.clickHandler).invoke(clientInfo);
                return;
            // Every kind not listed, including negatives and values above 14, lands here and needs
            // a TopItemViewHolder and a MonitorItem.
            default:
                TopItemViewHolder topItemViewHolder = (TopItemViewHolder) subject;
                MonitorItem monitorItem = (MonitorItem) argument;
                topItemViewHolder.callback.invoke(monitorItem);
                return;
        }
    }
}
