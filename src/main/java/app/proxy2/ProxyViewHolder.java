/*
 * RecyclerView holder for an item_proxy row. It finds the ping indicator, text fields and two
 * buttons once in the constructor and keeps them in final fields. Unlike the card holder, it
 * accepts any root view type and keeps no card reference.
 */
package app.proxy2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boardgames.bd.mtproto.R;
import com.google.android.material.button.MaterialButton;

public final class ProxyViewHolder extends RecyclerView.ViewHolder {

    public final View pingIndicator;
    public final TextView tvFlagEmoji;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvPing;
    public final TextView tvManualBadge;
    public final MaterialButton btnSet;
    public final ImageButton btnFavorite;

    public ProxyViewHolder(View v) {
        super(v);
        // Each lookup yields null when the layout lacks that id, so binding code must match the
        // inflated layout.
        this.pingIndicator = v.findViewById(R.id.pingStatusIndicator);
        this.tvFlagEmoji = v.findViewById(R.id.tvFlagEmoji);
        this.tvTitle = v.findViewById(R.id.tvTitle);
        this.tvSubtitle = v.findViewById(R.id.tvSubtitle);
        this.tvPing = v.findViewById(R.id.tvPing);
        this.tvManualBadge = v.findViewById(R.id.tvManualBadge);
        this.btnSet = v.findViewById(R.id.btnSet);
        this.btnFavorite = v.findViewById(R.id.btnFavorite);
    }
}
