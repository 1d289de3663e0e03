/*
 * Supplies the side menu's list, where each row is one TextView whose title comes from TITLES and
 * whose tap action comes from the ACTIONS entry at the same position, so the two arrays must keep
 * the same length and order. A tap first closes the menu with its animation, then builds a fresh
 * listener or handler for that code on the shared MainActivity.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.boardgames.bd.mtproto.MainActivity;
import com.boardgames.bd.mtproto.R;

/**
 * The side menu's rows. A row closes the menu, then runs its action: a positive code is a
 * MainScreenClickListener action, a negative one the MenuActionHandler code -(code + 1).
 */
public final class SideMenuAdapter extends RecyclerView.Adapter<SideMenuAdapter.Row> {
    private static final int[] TITLES = {
            R.string.side_menu_favorites, R.string.side_menu_history, R.string.side_menu_vpn_settings,
            R.string.side_menu_help, R.string.side_menu_about, R.string.side_menu_clear_cache,
            R.string.side_menu_rate, R.string.side_menu_share, R.string.side_menu_contact,
            R.string.side_menu_email, R.string.side_menu_privacy, R.string.side_menu_support,
            R.string.side_menu_disable_ads};
    /**
     * Worked codes: position 0 (favorites) holds 6, run as MainScreenClickListener 6, the code
     * MainActivity also gives its favorites button; position 2 holds -7, run as MenuActionHandler
     * -(-7) - 1 = 6; position 5 holds -14, giving handler code 13.
     */
    private static final int[] ACTIONS = {6, 5, -7, 11, 4, -14, -4, -11, -9, 8, -13, 7, 10};

    public final MainActivity activity;

    public SideMenuAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_side_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        holder.title.setText(TITLES[position]);
        // The code is read at bind time, so a recycled row takes the code of its new position.
        int action = ACTIONS[position];
        holder.itemView.setOnClickListener(v -> {
            activity.closeSideMenu(true, false);
            if (action >= 0) {
                new MainScreenClickListener(activity, action).onClick(v);
            } else {
                new MenuActionHandler(activity, -action - 1).invoke();
            }
        });
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView title;

        public Row(View view) {
            super(view);
            // The cast requires item_side_menu's root to be a TextView; any other root fails here
            // with ClassCastException.
            this.title = (TextView) view;
        }
    }
}
