/*
 * RecyclerView adapter that draws one compact row per proxy from a list passed through
 * ProxyParser.prioritizeTake. Its state flags (ready, loading, connecting, connected,
 * animationTick, cooldownMillis, showAd) are shared by every row. Binding reads them to pick the
 * ping colour, the connect-button label and icon, and whether the row is enabled. The connection
 * setters repaint all rows only when a value actually changes. A "favorite" payload refreshes just
 * the star, leaving the rest of the row untouched.
 */
package app.proxy2

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.TouchListener
import app.proxy.GenericClickListener
import com.boardgames.bd.mtproto.R
import java.util.Objects

class ProxyListAdapter(
    val onSelect: (ProxyItem) -> Unit,
    val onToggleFavorite: (ProxyItem) -> Unit,
    val favoriteChecker: (ProxyItem) -> Boolean
) : ListAdapter<ProxyItem, RecyclerView.ViewHolder>(DiffCallback(4) as androidx.recyclerview.widget.DiffUtil.ItemCallback<ProxyItem>) {

    var ready = true
    var loading = false
    var connected = false
        private set
    /**
     * Remaining cooldown in milliseconds. A positive value shows a countdown on each connect
     * button unless loading, connecting or connected takes precedence.
     */
    @JvmField var cooldownMillis = 0L
    var showAd = false
    var connecting = false
    /**
     * Counts animation frames. Its value modulo 3 picks one, two or three dots in the loading and
     * connecting labels.
     */
    var animationTick = 0
    /**
     * Holds the prioritized list last handed to submitList. Only setItems can replace it.
     */
    var items: List<ProxyItem> = emptyList()
        private set

    fun setConnectionState(status: Int, busy: Boolean) {
        // Equal values return early, so repeated calls with the same state avoid a full-list
        // repaint.
        if (connecting != busy || animationTick != status) {
            connecting = busy
            animationTick = status
            notifyDataSetChanged()
        }
    }

    fun setConnected(connected: Boolean) {
        if (this.connected != connected) {
            this.connected = connected
            notifyDataSetChanged()
        }
    }

    fun setItems(items: List<ProxyItem>) {
        this.items = ProxyParser.prioritizeTake(100, items)
        submitList(this.items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_proxy_compact, parent, false)
        return ProxyViewHolder(Objects.requireNonNull(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val proxyHolder = holder as ProxyViewHolder
        val proxy = getItem(position)
        val context = proxyHolder.itemView.context
        val connectButton = proxyHolder.btnSet
        proxyHolder.tvTitle.text = proxy.country
        proxyHolder.tvSubtitle.text = "${proxy.host}:${proxy.port}"

        val pingValue = proxy.ping
        proxyHolder.tvPing.text = if (pingValue >= 0) {
            context.getString(R.string.ping_value_ms, pingValue)
        } else {
            context.getString(R.string.ping_unknown)
        }

        // Branch order matters here. Loading while not ready overrides any ping value. A negative
        // ping, such as the -1 from a failed ping, is red. For example, 120 is green, 150 and 400
        // are yellow, and 401 is red.
        val color = when {
            !ready && loading -> Color.parseColor("#9B59B6")
            pingValue < 0 -> Color.parseColor("#E74C3C")
            pingValue < 150 -> Color.parseColor("#2ECC71")
            pingValue in 150..400 -> Color.parseColor("#F1C40F")
            else -> Color.parseColor("#E74C3C")
        }

        proxyHolder.tvPing.setTextColor(color)
        // mutate() gives this row its own drawable state, so the tint does not spread to other
        // views sharing the same resource.
        proxyHolder.pingIndicator.background?.mutate()?.setTint(color)
        proxyHolder.tvFlagEmoji.text = proxy.countryCode.cc2Flag()

        connectButton.setOnClickListener(ServerClickListener(this, proxy, 0))
        connectButton.setOnTouchListener(TouchListener(this, 3))
        // The reward-ad icon appears only when not connected, with no cooldown left and showAd
        // set.
        connectButton.icon = if (!connected && cooldownMillis <= 0L && showAd) {
            proxyHolder.itemView.context.getDrawable(R.drawable.ad_reward)
        } else {
            null
        }
        // Label priority runs loading, connecting, connected, cooldown, then default. The
        // connected and default cases show the same string.
        connectButton.text = when {
            loading -> when (animationTick % 3) {
                0 -> "Loading."
                1 -> "Loading.."
                else -> "Loading..."
            }
            connecting -> when (animationTick % 3) {
                0 -> "Connect."
                1 -> "Connect.."
                else -> "Connect..."
            }
            connected -> context.getString(R.string.button_connect)
            cooldownMillis > 0L -> {
                // For example, 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s, shown as
                // "1:02:05". 65,000 ms shows as "01:05".
                var totalSeconds = cooldownMillis / 1000L
                if (totalSeconds < 0L) totalSeconds = 0L
                val hours = totalSeconds / 3600L
                val minutes = (totalSeconds % 3600L) / 60L
                val seconds = totalSeconds % 60L
                if (hours > 0L) {
                    String.format("%d:%02d:%02d", hours, minutes, seconds)
                } else {
                    String.format("%02d:%02d", minutes, seconds)
                }
            }
            else -> context.getString(R.string.button_connect)
        }
        connectButton.isEnabled = !loading && !connecting
        connectButton.alpha = if (connecting) 0.75f else 1.0f

        proxyHolder.itemView.setOnClickListener(ServerClickListener(this, proxy, 1))
        proxyHolder.itemView.isEnabled = !loading && !connecting
        // Evaluates to 0.72 while loading or connecting, and to 1.0 otherwise.
        proxyHolder.itemView.alpha = if (loading) 0.72f else if (!connecting) 1.0f else 0.72f

        updateFavorite(proxyHolder, proxy)
        proxyHolder.btnFavorite.setOnClickListener(GenericClickListener(this, proxy, proxyHolder, 1))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val proxyHolder = holder as ProxyViewHolder
        val proxy = getItem(position)
        if (payloads.isNotEmpty()) {
            for (payload in payloads) {
                // The first "favorite" payload redraws only the star and stops. Any other payload
                // falls through to the default, which rebinds the whole row.
                if (payload == "favorite") {
                    updateFavorite(proxyHolder, proxy)
                    return
                }
            }
        }
        super.onBindViewHolder(proxyHolder, position, payloads)
    }

    fun updateFavorite(holder: ProxyViewHolder, proxy: ProxyItem) {
        // favoriteChecker decides between a filled gold star and a white outline star.
        holder.btnFavorite.setImageResource(
            if (favoriteChecker(proxy)) R.drawable.ic_star_filled else R.drawable.ic_star_outline
        )
        val color = if (favoriteChecker(proxy)) Color.parseColor("#FFD700") else Color.WHITE
        holder.btnFavorite.imageTintList = ColorStateList.valueOf(color)
    }
}
