/*
 * RecyclerView holder for one proxy card. It looks up the card's child views once at construction
 * and keeps them in final fields, so binding code can set ping, title, badge and button state
 * without repeated lookups.
 */
package app.proxy2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boardgames.bd.mtproto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardProxyViewHolder extends RecyclerView.ViewHolder {

    public final MaterialCardView card;
    public final View pingIndicator;
    public final TextView tvFlagEmoji;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvPing;
    public final TextView tvManualBadge;
    public final MaterialButton btnSet;
    public final ImageButton btnFavorite;

    public CardProxyViewHolder(View v) {
        super(v);
        // The root view itself must be a MaterialCardView; any other layout root fails here with a
        // ClassCastException before any child is looked up.
        this.card = (MaterialCardView) v;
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
