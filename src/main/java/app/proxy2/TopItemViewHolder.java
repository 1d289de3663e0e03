/*
 * Holder for a top-list row that finds its title and ping views at construction and stores the
 * one-argument callback passed in alongside them.
 */
package app.proxy2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boardgames.bd.mtproto.R;

import kotlin.jvm.functions.Function1;

public final class TopItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView title;
    public final TextView ping;
    public final Function1 callback;

    public TopItemViewHolder(View v, Function1 callback) {
        super(v);
        this.callback = callback;
        this.title = v.findViewById(R.id.topItemTitle);
        this.ping = v.findViewById(R.id.topItemPing);
    }
}
