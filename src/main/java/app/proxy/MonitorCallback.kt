/*
 * Serves as one observer for the monitor screen, and mode picks the case: 0 takes the item list, 1
 * the top list, 2 a busy flag, and any other mode a message string. Each case casts value to that
 * type and writes into the activity's views and fields. The visibleItems list set in mode 0 is
 * reused by the later cases.
 */
package app.proxy

import android.view.View
import com.boardgames.bd.mtproto.R
import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity

class MonitorCallback(private val activity: VlessMonitorActivity, private val mode: Int) : (Any?) -> Any {
            override fun invoke(value: Any?): Any {
            when (mode) {
                0 -> {
                    // Items with a negative ping are dropped, so for pings 120, -1 and 0 the list
                    // keeps 120 and 0.
                    val filtered = (value as List<MonitorItem>).filter { it.pingMs >= 0 }
                    activity.visibleItems = filtered
                    // The adapter keeps the raw filtered list in items, while the list it submits
                    // is what buildItems derives from that list.
                    with(activity.adapter) { items = filtered; submitList(buildItems(filtered)) }
                    // The default empty text is set only with no error text, so a shown error
                    // stays.
                    if (activity.viewModel().errorText.value.isNullOrBlank())
                        activity.emptyLabel.text = activity.getString(R.string.vless_monitor_empty)
                    activity.updateStatus(filtered)
                }
                1 -> {
                    val items = value as List<MonitorItem>
                    activity.topAdapter.submitList(items)
                    if (items.isNotEmpty()) {
                        activity.topPanel.visibility = View.VISIBLE
                        // The posted runnable scrolls the top list back to its first row after
                        // layout.
                        activity.topList.post(MonitorRunnable(activity, 1))
                        if (!activity.prefs.value.getBoolean("tour_shown", false) && items.isNotEmpty()) {
                            val tour = activity.tourController
                            val onComplete = MonitorActionTask(activity, 1)
                            // The tour starts at step 0 only when it has steps and no overlay is
                            // already showing, so a repeated list update does not open it twice.
                            if (tour.steps.isNotEmpty() && tour.overlayView == null) {
                                tour.onDismiss = onComplete
                                tour.showStep(0)
                            }
                        }
                    } else activity.topPanel.visibility = View.GONE
                }
                2 -> {
                    // loading-state observer
                    val busy = value as Boolean
                    activity.swipeRefresh.isRefreshing = false
                    activity.loadingHint.visibility = if (busy) View.VISIBLE else View.GONE
                    activity.vlessApplyButton.visibility = if (busy) View.GONE else View.VISIBLE
                    activity.updateStatus(activity.visibleItems)

                    if (busy) {
                        if (!activity.attentionShown) {
                            activity.attentionBanner.animate().cancel()
                            activity.attentionBanner.visibility = View.VISIBLE
                            // A cached height above zero wins, or else the live height is used;
                            // the banner starts that far above its place and slides down over 220
                            // ms.
                            val height = if (activity.bannerHeight > 0) activity.bannerHeight else activity.attentionBanner.height
                            activity.attentionBanner.translationY = -height.toFloat()
                            activity.attentionBanner.animate().translationY(0f).setDuration(220).start()
                            activity.attentionShown = true
                        }
                        // Any pending hide is cancelled first, so each busy signal restarts a
                        // single five-second timer instead of stacking several.
                        activity.hideRunnable?.let(activity.handler::removeCallbacks)
                        activity.hideRunnable = MonitorRunnable(activity, 2)
                        activity.handler.postDelayed(activity.hideRunnable!!, 5000)
                    } else {
                        activity.hideRunnable?.let(activity.handler::removeCallbacks)
                        activity.hideRunnable = null
                        if (activity.attentionShown) activity.hideAttentionBanner()
                    }
                }
                else -> {
                    val bannerText = value as String
                    if (bannerText.isNotBlank()) {
                        activity.emptyLabel.text = bannerText
                        activity.emptyLabel.visibility = View.VISIBLE
                    } else {
                        // With blank text, the empty message comes back only when no items are
                        // shown.
                        if (activity.visibleItems.isEmpty())
                            activity.emptyLabel.text = activity.getString(R.string.vless_monitor_empty)
                        activity.updateStatus(activity.visibleItems)
                    }
                }
            }
            return Unit
        }
}
