/*
 * Holder for one client row that looks up its icon, name and subtitle views once and keeps a
 * reference to the adapter passed in, so row code can reach that adapter.
 */
package app.proxy2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boardgames.bd.mtproto.R;

public final class VlessClientViewHolder extends RecyclerView.ViewHolder {

    public final VlessListAdapter listener;
    public final ImageView icon;
    public final TextView name;
    public final TextView subtitle;

    public VlessClientViewHolder(VlessListAdapter vlessListAdapter, View view) {
        super(view);
        this.listener = vlessListAdapter;
        this.icon = view.findViewById(R.id.vlessClientIcon);
        this.name = view.findViewById(R.id.vlessClientName);
        this.subtitle = view.findViewById(R.id.vlessClientSubtitle);
    }
}
