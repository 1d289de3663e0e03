/*
 * Tells DiffUtil how to match and compare rows for several list types, with the integer kind
 * choosing the type. areItemsTheSame decides identity from key fields such as host and port,
 * package name or id. DiffUtil then calls areContentsTheSame, which uses equals, only for pairs
 * already matched. Both methods cast both arguments to the kind's type, so each instance must only
 * see lists of that type. Any kind outside 0 to 5 falls through to ClientInfo.
 */
package app.proxy2

import androidx.recyclerview.widget.DiffUtil
import app.proxy.MonitorItem

/** Item callbacks for the app's lists; [kind] selects the item type compared. */
class DiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> (oldItem as ProxyEntry) == (newItem as ProxyEntry)
        1 -> (oldItem as ListItem) == (newItem as ListItem)
        2 -> (oldItem as MonitorItem) == (newItem as MonitorItem)
        3 -> (oldItem as AvailableClient) == (newItem as AvailableClient)
        4 -> (oldItem as ProxyItem) == (newItem as ProxyItem)
        5 -> (oldItem as MainListRow) == (newItem as MainListRow)
        else -> (oldItem as ClientInfo) == (newItem as ClientInfo)
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> {
            val old = oldItem as ProxyEntry
            val new = newItem as ProxyEntry
            // An entry carries no key, so it matches only itself.
            old === new
        }
        1 -> {
            val old = oldItem as ListItem
            val new = newItem as ListItem
            when {
                old is SectionRow && new is SectionRow -> old.key == new.key
                // Host and port together form the key, so the same host on ports 80 and 8080
                // counts as two different rows.
                old is ProxyRow && new is ProxyRow -> old.item.host == new.item.host && old.item.port == new.item.port
                // Any two spacers match, so the spacer is kept rather than removed and reinserted.
                old is BottomSpacer && new is BottomSpacer -> true
                else -> false
            }
        }
        2 -> {
            val old = oldItem as MonitorItem
            val new = newItem as MonitorItem
            old.host == new.host && old.port == new.port
        }
        3 -> {
            val old = oldItem as AvailableClient
            val new = newItem as AvailableClient
            old.packageName == new.packageName
        }
        4 -> {
            val old = oldItem as ProxyItem
            val new = newItem as ProxyItem
            old.id == new.id
        }
        5 -> {
            val old = oldItem as MainListRow
            val new = newItem as MainListRow
            if (old is MainProxyRow && new is MainProxyRow) {
                old.item.id == new.item.id
            } else {
                // A proxy row paired with a spacer is never the same item.
                old is MainListSpacer && new is MainListSpacer
            }
        }
        else -> {
            val old = oldItem as ClientInfo
            val new = newItem as ClientInfo
            old.packageName == new.packageName
        }
    }

    /**
     * JvmField exposes these as static fields to Java; other kinds need their own DiffCallback(n).
     */
    companion object {
        @JvmField
        val entryDiff = DiffCallback(0)

        @JvmField
        val itemDiff = DiffCallback(1)

        @JvmField
        val monitorItemDiff = DiffCallback(2)
    }
}
