/*
 * Runs two main-thread jobs for MainActivity, chosen by mode. Mode 0 is a self-rescheduling ticker
 * that pushes the remaining ad-free time into four list adapters about once a second. Any other
 * mode advances the rotating tip once.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import com.boardgames.bd.mtproto.MainActivity;

import app.proxy2.ProxyListAdapter;
import app.proxy2.SettingsListAdapter;
import app.proxy2.MainProxyListAdapter;

public final class StatsRefreshTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public StatsRefreshTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // Refreshing waits while the list is moving: it rechecks every 250 ms until the
                // scroll state is idle.
                if (activity.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    activity.getUiHandler().postDelayed(this, 250L);
                } else {
                    boolean initialized = AdManager.sdkInitialized;
                    long remainingAdFreeMs = AdManager.remainingAdFreeMs();
                    MainProxyListAdapter mainAdapter = activity.getMainAdapter();
                    // Each adapter is notified only when its stored value differs. While a window
                    // is open the value changes every tick, so all four rebind. Once it reaches 0
                    // it stays equal and the lists are not rebound again.
                    if (mainAdapter.countdownMillis != remainingAdFreeMs) {
                        mainAdapter.countdownMillis = remainingAdFreeMs;
                        mainAdapter.notifyDataSetChanged();
                    }
                    ProxyListAdapter favoritesAdapter = activity.getFavoritesAdapter();
                    if (favoritesAdapter.cooldownMillis != remainingAdFreeMs) {
                        favoritesAdapter.cooldownMillis = remainingAdFreeMs;
                        favoritesAdapter.notifyDataSetChanged();
                    }
                    ProxyListAdapter historyAdapter = activity.getHistoryAdapter();
                    if (historyAdapter.cooldownMillis != remainingAdFreeMs) {
                        historyAdapter.cooldownMillis = remainingAdFreeMs;
                        historyAdapter.notifyDataSetChanged();
                    }
                    SettingsListAdapter settingsAdapter = activity.getSettingsAdapter();
                    if (settingsAdapter.lastClickTime != remainingAdFreeMs) {
                        settingsAdapter.lastClickTime = remainingAdFreeMs;
                        settingsAdapter.notifyDataSetChanged();
                    }
                    // This mode reposts itself in both branches, so the loop runs until the
                    // callback is removed from the handler.
                    activity.getUiHandler().postDelayed(this, 1000L);
                }
                break;
            default:
                // This mode does not reschedule, and an empty tip list makes it do nothing.
                if (!activity.tipList.isEmpty()) {
                    activity.rotateTip();
                }
                break;
        }
    }
}
