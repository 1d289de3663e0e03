/*
 * Runs deferred banner and list work by mode: 0 stores the measured banner height and hides the
 * banner above its place, 1 scrolls the top list to its start, and 2 hides the banner and clears
 * its pending hide.
 */
package app.proxy

import android.view.View
import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity

class MonitorRunnable(private val activity: VlessMonitorActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.bannerHeight = activity.attentionBanner.height
                activity.attentionBanner.translationY = -activity.bannerHeight.toFloat().coerceAtLeast(0f)
                activity.attentionBanner.visibility = View.GONE
            }
            1 -> activity.topList.scrollToPosition(0)
            2 -> {
                activity.hideAttentionBanner()
                activity.hideRunnable = null
            }
            else -> activity.attentionBanner.visibility = View.GONE
        }
    }
}
