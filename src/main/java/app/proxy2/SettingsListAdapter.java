/*
 * ListAdapter for proxy entries that inflates one row layout for every position and compares items
 * with a shared diff callback. Its flag fields and click timestamp are public state for callers.
 * Only the constructor here sets any of them, starting in automatic rather than manual mode.
 */
package app.proxy2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.boardgames.bd.mtproto.R;

import app.dispatch.ErrorReporter2;
import app.ui2.MainActivityAction;

public final class SettingsListAdapter extends ListAdapter {

    public final MainActivityAction listener;
    public boolean manualMode;
    public boolean autoSelect;
    public boolean loading;
    public boolean locked;
    public boolean pinned;
    public int selectedIndex;
    public boolean showTop;
    public long lastClickTime;
    public boolean whitelist;

    public SettingsListAdapter(MainActivityAction action) {
        super(DiffCallback.entryDiff);
        this.listener = action;
        this.manualMode = false;
        this.autoSelect = true;
    }

    @Override
    public final int getItemViewType(int i) {
        // There is a single view type, 0, so onCreateViewHolder never needs to look at viewType.
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_proxy, parent, false);
        return new ProxyViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Object item = getItem(i);
        if (item instanceof ProxyEntry) {
            if (holder instanceof ProxyViewHolder) {
                holder.itemView.getContext();
                throw null;
            }
            return;
        }
        // Items that are not ProxyEntry are reported through ErrorReporter2 and left unbound.
        ErrorReporter2.reportUnexpected();
    }
}
