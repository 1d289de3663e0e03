/*
 * Turns a flat list of monitor items into a RecyclerView list of section headers, proxy rows and
 * one trailing spacer. buildItems groups and orders the items, and expand and toggle change the
 * collapsed set and then resubmit from the items field. Header clicks toggle their section. Row
 * clicks go through RowClickListener to onOpen. The view type codes 0, 1 and 2 from
 * getItemViewType must match the cases in onCreateViewHolder.
 */
package app.proxy2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.proxy.MonitorItem
import com.boardgames.bd.mtproto.R
import java.util.Locale

/**
 * The monitor list: a collapsible section per protocol and list tag (its alive count in the header),
 * the section's rows (flag, name, ping in its colour, open button) and a closing spacer.
 */
class MonitorListAdapter(private val onOpen: (MonitorItem) -> Unit) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(@Suppress("UNCHECKED_CAST") (DiffCallback.itemDiff as DiffUtil.ItemCallback<ListItem>)) {

    /**
     * expand and toggle rebuild from this field, not from currentList, so it must hold the latest
     * full list before they are called.
     */
    var items: List<MonitorItem> = emptyList()
    /**
     * Keys stay here across rebuilds, so a section that disappears and later returns comes back
     * collapsed.
     */
    private val collapsed = mutableSetOf<SectionKey>()

    /** Sections in tag order (BL, WL, the rest), then protocol order (SS, VLESS, MTProto). */
    fun buildItems(list: List<MonitorItem>): List<ListItem> {
        // Sections sort by tag rank, then protocol id, then tag text. For example, BL/SS comes
        // before WL/SS (rank 0 before 1), and two unknown tags on one protocol sort
        // alphabetically.
        val groups = list.groupBy { SectionKey(it.protocolType, it.listTag) }.toSortedMap(
            compareBy<SectionKey>({ tagRank(it.listTag) }, { it.protocolType.id }, { it.listTag.orEmpty() })
        )
        val rows = ArrayList<ListItem>()
        for ((key, group) in groups) {
            val isCollapsed = key in collapsed
            // Each group from groupBy is non-empty, so maxOf cannot throw. The alive count counts
            // pings of 0 or more: pings 80, -1 and 300 give 2, and a collapsed header still shows
            // it.
            rows += SectionRow(key, group.count { it.pingMs >= 0 }, isCollapsed, group.maxOf { it.loadTimestamp })
            if (!isCollapsed) group.forEach { rows += ProxyRow(it) }
        }
        // Empty input gives an empty list, with no spacer.
        if (rows.isNotEmpty()) rows += BottomSpacer
        return rows
    }

    /** Opens the section (the tour's open-button step needs its rows on screen). */
    fun expand(key: SectionKey) {
        // remove returns false when the section is already open, so nothing is resubmitted.
        if (collapsed.remove(key)) submitList(buildItems(items))
    }

    fun toggle(key: SectionKey) {
        // If remove finds nothing to remove, the key is added, so each call flips the section's
        // state.
        if (!collapsed.remove(key)) collapsed.add(key)
        submitList(buildItems(items))
    }

    /**
     * Returns -1 when the header is absent. currentList can lag behind a list just passed to
     * submitList while the diff is computed.
     */
    fun positionOf(key: SectionKey): Int = currentList.indexOfFirst { it is SectionRow && it.key == key }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SectionRow -> 0
        is ProxyRow -> 1
        else -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SectionHeaderViewHolder(inflater.inflate(R.layout.item_section_divider, parent, false))
            1 -> MonitorRowViewHolder(inflater.inflate(R.layout.item_vless_monitor, parent, false))
            else -> object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_vless_spacer, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val row = getItem(position)) {
            is SectionRow -> {
                val key = row.key
                // A null tag adds nothing to the title, and an unknown tag is shown in brackets.
                val tag = when (key.listTag) {
                    "BL" -> " [BL] \uD83C\uDFF4"
                    "WL" -> " [WL] \uD83C\uDFF3\uFE0F"
                    null -> ""
                    else -> " [${key.listTag}]"
                }
                val arrow = if (row.collapsed) "\u25B8 " else "\u25BE "
                (holder as SectionHeaderViewHolder).tvTitle.text = "$arrow${key.protocolType.label}$tag (${row.aliveCount})"
                // The tour finds a section's header by this tag.
                holder.itemView.tag = key
                // Holders are recycled, so the click target is rebound to this row's key on every
                // bind.
                holder.itemView.setOnClickListener { toggle(key) }
            }
            is ProxyRow -> {
                val item = row.item
                val rowHolder = holder as MonitorRowViewHolder
                rowHolder.flag.text = item.flagEmoji
                rowHolder.name.text = item.displayName
                rowHolder.ping.text = if (item.pingMs < 0) {
                    holder.itemView.context.getString(R.string.vless_monitor_ping_unknown)
                } else {
                    String.format(Locale.getDefault(), "%d ms", item.pingMs)
                }
                rowHolder.ping.setTextColor(pingColor(item.pingMs))
                // The tour finds a row's open button by this tag.
                holder.itemView.setTag(R.id.vlessItemOpen, item)
                holder.itemView.tag = null
                // The open button uses kind 0 and the whole row uses kind 1. Both get onOpen and
                // this row.
                rowHolder.open.setOnClickListener(RowClickListener(onOpen, row, 0))
                holder.itemView.setOnClickListener(RowClickListener(onOpen, row, 1))
            }
            else -> Unit
        }
    }

    class MonitorRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: TextView = view.findViewById(R.id.vlessItemFlag)
        val name: TextView = view.findViewById(R.id.vlessItemName)
        val ping: TextView = view.findViewById(R.id.vlessItemPing)
        val open: View = view.findViewById(R.id.vlessItemOpen)
    }

    companion object {
        fun tagRank(tag: String?): Int = when (tag) {
            "BL" -> 0
            "WL" -> 1
            else -> 2
        }

        /** Green up to 150 ms, yellow up to 500 ms, red above, grey when unknown. */
        fun pingColor(pingMs: Long): Int = when {
            // Thresholds are inclusive. 150 is green, 151 and 500 are yellow, 501 is red, and -1
            // is grey.
            pingMs < 0L -> Color.parseColor("#8A8D93")
            pingMs <= 150L -> Color.parseColor("#2ECC71")
            pingMs <= 500L -> Color.parseColor("#F1C40F")
            else -> Color.parseColor("#E74C3C")
        }
    }
}
