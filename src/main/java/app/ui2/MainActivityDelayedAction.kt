/*
 * Runs one deferred step on a MainActivity, chosen by the integer code fixed at construction, so
 * one Runnable type can be posted to a Handler for many different jobs. Each branch reads or
 * changes the activity's views and state directly, so instances must run on the main thread.
 */
package app.ui2

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.boardgames.bd.mtproto.MainActivity
import com.boardgames.bd.mtproto.R

class MainActivityDelayedAction(private val activity: MainActivity, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                activity.scrollToFirstItem()
            }
            1 -> {
                Toast.makeText(activity, "Награда успешно получена!", Toast.LENGTH_SHORT).show()
            }
            2 -> {
                Toast.makeText(activity, "Вы закрыли рекламу слишком рано. Награда не начислена.", Toast.LENGTH_LONG).show()
            }
            3 -> {
                activity.openSideMenu()
            }
            4 -> {
                activity.scheduleAutoScroll()
            }
            5 -> {
                Log.w("MainActivity", "=== АВАРИЙНЫЙ ПРЕДОХРАНИТЕЛЬ СРАБОТАЛ (ТАЙМАУТ РЕКЛАМЫ) ===")
                activity.finishAdFlow()
                // Fallback for an ad that never reports back: the ad flow is closed first, then
                // any held-back connect dialog is shown, but only while the activity is still
                // alive.
                val dialog = activity.readPendingConnectDialog()
                if (dialog != null && activity.isAlive()) {
                    activity.showPendingConnectDialog(dialog)
                }
            }
            6 -> {
                activity.advanceProxyPhase()
            }
            7 -> {
                // Code 3 of MainScreenClickListener posts this code 2000 ms after a refresh
                // starts, so the slow-network banner only appears when loading is still running.
                activity.loadingBanner.tag = null
                activity.loadingBanner.text = activity.getString(R.string.loading_slow_network_message)
                activity.loadingBanner.visibility = View.VISIBLE
            }
            8 -> {
                activity.maybePromptRating(activity)
            }
            9 -> {
                activity.detailsPanel.visibility = View.GONE
            }
            10 -> {
                // Jump back to the first item once 5 s have passed since lastUserScrollTime
                if (System.currentTimeMillis() - activity.lastUserScrollTime >= 5000L) {
                    val adapter = activity.recyclerView.adapter
                    // Example: last scroll at 10000 ms and now 13000 ms gives a gap of 3000, under
                    // 5000, so nothing moves; at 15000 ms it jumps. A missing or empty adapter, or
                    // a layout manager that is not linear, leaves the list where it is.
                    if (adapter != null && adapter.itemCount > 0) {
                        val layoutManager = activity.recyclerView.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            layoutManager.scrollToPositionWithOffset(0, 0)
                        }
                    }
                }
            }
            else -> {
                // Any code outside 0 to 10 lands here, resetting initialization and turning the
                // controls back on.
                activity.initialized = false
                activity.applyAdapterFlags(false)
                activity.setControlsEnabled(true)
            }
        }
    }
}
