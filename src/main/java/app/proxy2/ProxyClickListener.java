/*
 * Click handler for a proxy card with two behaviours picked by constructor argument order: kind 0
 * toggles the item's favorite state and kind 1 reports a proxy pick. Each passes the bound item to
 * a callback on the owning adapter.
 */
package app.proxy2;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ProxyClickListener implements View.OnClickListener {

    public final MainProxyListAdapter owner;
    public final ProxyItem item;
    public final CardProxyViewHolder holder;
    public final int kind;

    public ProxyClickListener(MainProxyListAdapter owner, CardProxyViewHolder holder, ProxyItem item) {
        this.kind = 1;
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    /**
     * Item before holder gives kind 0, so swapping the arguments at a call site swaps the
     * behaviour without any compile error.
     */
    public ProxyClickListener(MainProxyListAdapter owner, ProxyItem item, CardProxyViewHolder holder) {
        this.kind = 0;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                MainProxyListAdapter owner = this.owner;
                owner.onToggleFavorite.invoke(this.item);
                // Update just the favorite button
                int pos = this.holder.getBindingAdapterPosition();
                // If the row was removed or detached since binding, there is no position to
                // refresh; only the redraw is skipped, because the callback has already run.
                if (pos != RecyclerView.NO_POSITION) {
                    owner.notifyItemChanged(pos, "favorite");
                }
                break;
            default:
                // Ignore clicks while loading or connecting
                MainProxyListAdapter adapter = this.owner;
                if (!adapter.isLoading && !adapter.isConnecting) {
                    // Feedback comes from the holder's root view, not from the clicked view v.
                    this.holder.itemView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    adapter.onProxyClick.invoke(this.item);
                }
                break;
        }
    }
}
