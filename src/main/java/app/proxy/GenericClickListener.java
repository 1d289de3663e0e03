/*
 * Single click listener whose three untyped slots are cast according to kind. Kind 0 closes a
 * bottom sheet and copies an item's link. Kind 1 toggles a proxy's favorite state and refreshes
 * its row. Any other kind passes a server to a selection callback and closes an alert dialog.
 */
package app.proxy;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity;

import app.proxy2.ProxyItem;
import app.proxy2.ProxyListAdapter;
import app.proxy2.ProxyViewHolder;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public final class GenericClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The objects stored here must match what onClick casts for the chosen kind; a mismatch only
     * surfaces as a ClassCastException when the view is clicked.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public GenericClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BottomSheetDialog dialog = (BottomSheetDialog) first;
                VlessMonitorActivity activity = (VlessMonitorActivity) second;
                MonitorItem item = (MonitorItem) third;
                // The sheet closes before the item's rawUri is copied.
                dialog.dismiss();
                activity.copyLink(item.rawUri);
                break;
            case 1:
                ProxyListAdapter listAdapter = (ProxyListAdapter)first;
                ProxyItem proxy = (ProxyItem)second;
                ProxyViewHolder holder = (ProxyViewHolder)third;

                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY); // Вибрация
                // The toggle callback is read from the adapter at click time, so a callback
                // replaced after binding is the one invoked.
                listAdapter.getOnToggleFavorite().invoke(proxy);
                // NO_POSITION means the holder is no longer bound. Only a bound row is refreshed, with the
                // "favorite" payload for a partial rebind.
                if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                    listAdapter.notifyItemChanged(holder.getBindingAdapterPosition(), "favorite");
                }

                break;
            default:
                Function1 onSelect = (Function1) first;
                ProxyItem server = (ProxyItem) second;
                AlertDialog alertDialog = (AlertDialog) third;
                // The callback runs before the dialog is dismissed, so the dialog is still open
                // while it runs.
                onSelect.invoke(server);
                alertDialog.dismiss();
                break;
        }
    }
}
