package app.proxy2

import android.view.View

/** The connect button (kind 0) and the row itself (kind 1) of a favorites/history row: both select the proxy unless the list is busy. */
class ServerClickListener(private val adapter: ProxyListAdapter, private val proxy: ProxyItem, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!adapter.loading && !adapter.connecting) adapter.onSelect(proxy)
    }
}
