/*
 * Holder with no fields of its own, for rows that only need a view.
 */
package app.proxy2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacerViewHolder extends RecyclerView.ViewHolder {

    public SpacerViewHolder(View v) {
        super(v);
    }
}
