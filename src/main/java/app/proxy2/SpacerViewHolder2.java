package app.proxy2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps no child view references; only the root view is held.
 */
public final class SpacerViewHolder2 extends RecyclerView.ViewHolder {

    public SpacerViewHolder2(View v) {
        super(v);
    }
}
