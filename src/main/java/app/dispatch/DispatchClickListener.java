/*
 * Picks one click action by kind, casting the target to match: kind 10 reads the activity from the
 * holder's first slot and opens a share chooser, kind 15 wipes the view model's history, and any
 * other kind runs the target as a menu action. The kind and target must agree, or the cast throws
 * ClassCastException.
 */
package app.dispatch;

import android.content.Intent;
import android.view.View;

import app.core.TaggedHolder;
import app.proxy2.ProxyViewModel;
import app.ui2.MenuActionHandler;

import com.boardgames.bd.mtproto.MainActivity;
import com.boardgames.bd.mtproto.R;

import java.util.Collections;

/**
 * kind picks the target's type: 10 shares the app from the connect dialog (TaggedHolder kind 16),
 * 11-14 run a menu action, 15 clears the history of the view model.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DispatchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 10: {
                MainActivity activity = (MainActivity) ((TaggedHolder) this.target).first;
                // The package name fills the share text's format argument, so the shared text
                // carries this app's own id.
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.rate_dialog_share_text, activity.getPackageName()));
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.rate_dialog_share_chooser_title)));
                return;
            }
            case 15: {
                ProxyViewModel viewModel = (ProxyViewModel) this.target;
                // postValue empties the shown history from any thread, and removing "history_list"
                // drops its saved copy too.
                viewModel.getHistoryLive().postValue(Collections.emptyList());
                viewModel.getPrefs().edit().remove("history_list").apply();
                return;
            }
            // Kinds other than 10 and 15, unknown ones included, land here.
            default:
                ((MenuActionHandler) this.target).invoke();
        }
    }
}
