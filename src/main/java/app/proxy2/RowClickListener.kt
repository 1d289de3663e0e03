/*
 * Click listener that hands the row's monitor item to the given handler; whatever kind holds, the
 * same item goes to the same handler.
 */
package app.proxy2

import android.view.View
import app.proxy.MonitorItem

/**
 * Listener bridging a row click to a [MonitorItem].
 */
class RowClickListener(
    private val handler: (MonitorItem) -> Unit,
    private val row: ProxyRow,
    private val kind: Int,
) :
    View.OnClickListener {
    override fun onClick(v: View) =
        when (kind) {
            0 -> {
                handler(row.item)
            }

            else -> {
                handler(row.item)
            }
        }
}
