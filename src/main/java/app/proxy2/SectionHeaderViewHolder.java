/*
 * Holder for a section header row that looks up its single title view once; the field is null if
 * the layout lacks that id.
 */
package app.proxy2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boardgames.bd.mtproto.R;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public final TextView tvTitle;

    public SectionHeaderViewHolder(View v) {
        super(v);
        this.tvTitle = v.findViewById(R.id.sectionTitle);
    }
}
