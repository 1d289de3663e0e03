/*
 * Scroll listener for a list in MainActivity. It stamps the activity's lastUserScrollTime when the
 * list really moves and shows the floating action button only when the list is away from its first
 * item.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.boardgames.bd.mtproto.MainActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;
    /**
     * Its visibility is set on each callback, but only when the layout manager is a
     * LinearLayoutManager.
     */
    public final FloatingActionButton fab;

    public ScrollVisibilityListener(MainActivity mainActivity, FloatingActionButton floatingActionButton) {
        this.activity = mainActivity;
        this.fab = floatingActionButton;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView also calls onScrolled with (0, 0) after a layout pass. Only real movement
        // updates lastUserScrollTime.
        if (dx != 0 || dy != 0) {
            this.activity.lastUserScrollTime = System.currentTimeMillis();
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        boolean visible = false;
        // Any other layout manager gives null here, and the button keeps its current visibility.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            // findFirstVisibleItemPosition is -1 for an empty list and 0 at the top, so the button
            // is GONE in both cases; once item 3 is the first visible item it becomes VISIBLE.
            if (linearLayoutManager.findFirstVisibleItemPosition() > 0 || recyclerView.getScrollY() > 0) {
                visible = true;
            }
            this.fab.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
