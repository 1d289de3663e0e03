/*
 * Shows one of three VLESS lists in a RecyclerView. The public constructor that is called fixes
 * kind, which picks the diff callback, the row layout and view holder, and how each row binds.
 * Kind 0 binds AvailableClient rows, kind 1 ClientInfo rows and kind 2 MonitorItem rows, and every
 * bound row gets a ClickHandler as its click listener. The submitted item type must match kind,
 * since binding casts each item without checking.
 */
package app.proxy2

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ActionFunction
import app.dispatch.ClickHandler
import app.dispatch.ContinuationDispatcher
import app.proxy.MonitorItem
import com.boardgames.bd.mtproto.R
import java.util.Locale

/**
 * RecyclerView list adapter for the VLESS screens: available clients, clients or top addresses,
 * chosen by [kind]. Row clicks go through [ClickHandler].
 */
class VlessListAdapter private constructor(
    private val kind: Int,
    diffCallback: DiffCallback,
    @JvmField val clickHandler: Function1<*, *>
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Kind 0, AvailableClient rows; the dispatcher becomes clickHandler.
     */
    constructor(click: ContinuationDispatcher) : this(
        0,
        availableDiff,
        click
    )

    /**
     * Kind 1, ClientInfo rows.
     */
    constructor(click: ActionFunction) : this(
        1,
        clientDiff,
        click
    )

    /**
     * Kind 2, MonitorItem rows; only this kind passes clickHandler to its view holder.
     */
    constructor(click: Function1<Any?, Any?>) : this(
        2,
        DiffCallback.monitorItemDiff,
        click
    )

    /**
     * Diff callbacks are shared by every adapter of the same kind.
     */
    companion object {
        private val availableDiff: DiffCallback = DiffCallback(3)
        private val clientDiff: DiffCallback = DiffCallback(6)

    }

    /**
     * viewType is ignored: all rows of one adapter share the layout picked by kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (kind) {
            0 -> VlessAvailableViewHolder(
                this,
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_vless_available_client, parent, false)
            )

            1 -> VlessClientViewHolder(
                this,
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.item_vless_client, parent, false)
            )

            else -> TopItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_vless_top_address, parent, false),
                clickHandler
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // The cast throws if a submitted item is not an AvailableClient.
                val availableHolder = holder as VlessAvailableViewHolder
                val client = getItem(position) as AvailableClient
                // Installed clients show their own drawable; others show the placeholder resource
                // along with the install hint.
                if (client.installed) {
                    availableHolder.icon.setImageDrawable(client.installedIcon)
                } else {
                    availableHolder.icon.setImageResource(client.placeholderRes)
                }
                availableHolder.installHint.visibility =
                    if (!client.installed) View.VISIBLE else View.GONE
                availableHolder.label.text = client.label

                // A fresh listener is set on every bind so a recycled row never clicks through to
                // a previously bound client.
                availableHolder.itemView.setOnClickListener(ClickHandler(
                    7,
                    availableHolder.adapter,
                    client
                ))
            }

            1 -> {
                val clientHolder = holder as VlessClientViewHolder

                val client = getItem(position) as ClientInfo

                clientHolder.icon.setImageDrawable(
                    client.icon
                )

                clientHolder.name.text =
                    client.label

                val subtitle =
                    clientHolder.subtitle

                // Cleared and hidden on every bind, so a recycled holder never keeps an earlier
                // subtitle.
                subtitle.text = ""

                subtitle.visibility =
                    View.GONE

                clientHolder.itemView.setOnClickListener(
                    ClickHandler(
                        14,
                        clientHolder.listener,
                        client
                    )
                )

            }

            else -> {
                val topHolder = holder as TopItemViewHolder
                val item = getItem(position) as MonitorItem
                val pingMs = item.pingMs
                // Only the tags BL and WL add a suffix to the title; any other value adds nothing.
                val tagSuffix = when (item.listTag) {
                    "BL" -> " [BL] \uD83C\uDFF4"
                    "WL" -> " [WL] \uD83C\uDFF3\uFE0F"
                    else -> ""
                }
                topHolder.title.text = item.displayName + tagSuffix
                // A negative ping means unknown and shows the localized unknown text; otherwise,
                // for example, 320 becomes "320 ms", formatted with the default locale.
                val pingText = if (pingMs < 0L) {
                    topHolder.itemView.context.getString(R.string.vless_monitor_ping_unknown)
                } else {
                    String.format(Locale.getDefault(), "%d ms", pingMs)
                }
                topHolder.ping.text = pingText
                // Four colors by ping: negative, 0 to 150, 151 to 500, and above 500; for example,
                // 150 takes the second color and 501 the last.
                topHolder.ping.setTextColor(
                    when {
                        pingMs < 0L -> Color.parseColor("#8A8D93")
                        pingMs <= 150L -> Color.parseColor("#2ECC71")
                        pingMs <= 500L -> Color.parseColor("#F1C40F")
                        else -> Color.parseColor(
                            "#E74C3C"
                        )
                    }

                )

                topHolder.itemView.setOnClickListener(
                    ClickHandler(
                        15,
                        topHolder,
                        item
                    )
                )
            }

        }
    }

}
