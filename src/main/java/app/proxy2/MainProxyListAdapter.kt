/*
 * Turns ProxyItem lists into RecyclerView rows and binds them. Manual proxies come first, then up
 * to 20 automatic ones chosen by ProxyParser.prioritizeTake, then a section divider before the
 * first automatic row, and finally one spacer. The public flags (isLoading, isConnecting,
 * isConnected, isReady, countdownMillis, showAd) are only read at bind time, so callers must set
 * them and then trigger a rebind for cards to change. highlightTop is read only in
 * submitProxyItems. Favorite toggles refresh just the star through a "favorite" payload, not a
 * full rebind.
 */
package app.proxy2

import android.graphics.Color
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.boardgames.bd.mtproto.R

// Плоский adapter (ListAdapter<ListItem, ViewHolder>): ручные прокси, разделитель, остальные, нижний отступ.
interface MainListRow




/**
 * onProxyClick fires from both the connect button and the whole card. onToggleFavorite changes
 * favorite state, and isFavorite is then queried again to redraw the star.
 */
class MainProxyListAdapter(

    @JvmField val onProxyClick: (ProxyItem) -> Unit,

    @JvmField val onToggleFavorite: (ProxyItem) -> Unit,

    private val isFavorite: (ProxyItem) -> Boolean

) : ListAdapter<MainListRow, RecyclerView.ViewHolder>(DiffCallback(5) as androidx.recyclerview.widget.DiffUtil.ItemCallback<MainListRow>) {

    // ===== состояние кнопки и индикатора
    @JvmField var countdownMillis: Long = 0L
    /**
     * Only used for the indicator colour: the loading purple appears only when this is false and
     * isLoading is true.
     */
    var isReady: Boolean = true
    var isConnected: Boolean = false
    @JvmField var isConnecting: Boolean = false
    @JvmField var isLoading: Boolean = false
    /**
     * Gates the ad_reward icon on the connect button; the trailing spacer is added either way.
     */
    var showAd: Boolean = true

    // ===== шаг анимации внутри текста кнопки
    private var loadingTick = 0

    // ===== подсветка ТОП-3
    var highlightTop: Boolean = false

    // ===== текущий видимый список
    var currentItems: List<ProxyItem> = emptyList()
        /**
         * Written only by submitProxyItems, so it always equals the manual plus top-20 automatic
         * items last submitted.
         */
        private set

    // Submit proxy items: manual first, then top-20 auto, with a section divider
    fun submitProxyItems(items: List<ProxyItem>) {

        val manual = items.filter { it.isManual }

        val autoAll = items.filter { !it.isManual }

        // Only automatic items are capped at 20; manual items are never dropped.
        val autoTop = ProxyParser.prioritizeTake(20, autoAll)

        // Manual items keep their input order ahead of all automatic ones, so the divider check
        // below needs just one flag.
        val visible = manual + autoTop

        currentItems = visible

        // Capacity estimate only: one row per item plus divider and spacer. The list grows if
        // needed.
        val out = ArrayList<MainListRow>(visible.size * 2 + 2)

        // Takes, in visible order, the first item with a known ping for each country code, up to
        // three. Example pings: RU -1, DE 50, DE 80, NL 90, FR 120. These give the DE 50, NL and
        // FR ids. Manual items can qualify too.
        val topIds: Set<String> = if (highlightTop) {
            visible.asSequence()
                .filter { it.ping >= 0 }
                .distinctBy { it.countryCode }
                .take(3)
                .map { it.id }
                .toSet()
        } else {
            emptySet()
        }

        var sectionShown = false; var manualShown = false

        for (it in visible) {

            if (!manualShown && it.isManual) { manualShown = true }

            // The divider goes before the first automatic item only. With no automatic items there
            // is no divider; with no manual items it becomes the first row.
            if (!sectionShown && !it.isManual) { out.add(SectionDivider()); sectionShown = true }

            out.add(MainProxyRow(it, topIds.contains(it.id)))

        }

        // Ends the list with one spacer row, which onBindViewHolder sizes to zero height.
        if (showAd) out.add(MainListSpacer()) else out.add(MainListSpacer())

        submitList(out)

    }

    fun updateFavoriteIcon(holder: CardProxyViewHolder, item: ProxyItem) {

        holder.btnFavorite.setImageResource(

            if (isFavorite(item)) R.drawable.ic_star_filled else R.drawable.ic_star_outline

        )

        // Gold tint for favorites, white otherwise, matching the filled or outline star chosen
        // above.
        val color = if (isFavorite(item)) Color.parseColor("#FFD700") else Color.WHITE

        holder.btnFavorite.imageTintList = android.content.res.ColorStateList.valueOf(color)

    }

    /**
     * 0 is a proxy card, 1 a spacer, 2 a divider. Any other row type falls back to the card type,
     * but onBindViewHolder leaves it unbound.
     */
    override fun getItemViewType(position: Int): Int {

        return when (getItem(position)) {

            is MainProxyRow -> 0

            is MainListSpacer -> 1

            is SectionDivider -> 2

            else -> 0

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {

        // The spacer is a bare View; its size is set at bind time, not here.
        1 -> SpacerViewHolder(View(parent.context))

        2 -> SectionHeaderViewHolder(LayoutInflater.from(parent.context)

            .inflate(R.layout.item_section_divider, parent, false))

        else -> CardProxyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_proxy, parent, false))

    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {

        when (val item = getItem(position)) {

            is MainListSpacer -> {

                if (holder is SpacerViewHolder) {

                    val marginPx = 0f

                    // Converts dp to px; with marginPx at 0 the spacer is always 0 px tall.
                    val heightPx = (marginPx * holder.itemView.resources.displayMetrics.density).toInt()

                    // Reuses the recycled view's params when present, so the size is reset on each
                    // bind.
                    val lp = holder.itemView.layoutParams ?: RecyclerView.LayoutParams(

                        RecyclerView.LayoutParams.MATCH_PARENT, 0

                    )

                    lp.width = RecyclerView.LayoutParams.MATCH_PARENT

                    lp.height = heightPx

                    holder.itemView.layoutParams = lp

                }

            }

            is SectionDivider -> { if (holder is SectionHeaderViewHolder) holder.tvTitle.text = "Остальные страны" }

            is MainProxyRow -> {

                if (holder is CardProxyViewHolder) {

                    val proxyItem = item.item

                    val isTop = item.isTop

                    val ctx = holder.itemView.context

                    // ===== рамка карточки: tg-webproxy — синяя, ТОП — золотая

                    val isWebProxy = proxyItem.id.startsWith("tg://webproxy", ignoreCase = true) ||

                            proxyItem.id.startsWith("webproxy?", ignoreCase = true)

                    val card = holder.card

                    val strokeColor = Color.parseColor("#42A5F5")

                    // 2 dp in pixels, e.g. 6 px at density 3.
                    val strokeWidth = (2 * holder.itemView.resources.displayMetrics.density).toInt()

                    if (isWebProxy) {

                        card.strokeWidth = strokeWidth

                        card.strokeColor = strokeColor

                        card.cardElevation = 8f * holder.itemView.resources.displayMetrics.density

                    } else if (isTop) {

                        card.strokeWidth = strokeWidth

                        card.strokeColor = Color.parseColor("#FFD700")

                        card.cardElevation = 8f * holder.itemView.resources.displayMetrics.density

                    } else {

                        // Holders are recycled, so the plain branch must clear the border and
                        // elevation, or a reused card keeps a former ТОП or webproxy frame.
                        card.strokeWidth = 0

                        card.strokeColor = Color.TRANSPARENT

                        card.cardElevation = 4f * holder.itemView.resources.displayMetrics.density

                    }

                    holder.tvTitle.text = proxyItem.country

                    holder.tvSubtitle.text = "${proxyItem.host}:${proxyItem.port}"

                    // resolveProxy stores -1 for an unmeasured ping, which shows the "unknown"
                    // string here.
                    if (proxyItem.ping >= 0) {

                        holder.tvPing.text = ctx.getString(R.string.ping_value_ms, proxyItem.ping)

                    } else {

                        holder.tvPing.text = ctx.getString(R.string.ping_unknown)

                    }

                    val isLocalFallback = proxyItem.isLocalFallback

                    val pingValue = proxyItem.ping

                    // Цвет индикатора: при загрузке — лиловый, иначе по пингу

                    val indicatorColor = when {

                        // Branch order matters: local fallbacks are green whatever their ping.
                        // Unknown (-1) or above-400 pings are red, e.g. 150 is yellow and 401 red.
                        !isReady && isLoading -> "#9B59B6".toColorInt()          // лиловый во время загрузки

                        isLocalFallback -> "#2ECC71".toColorInt()                           // зеленый для локального запасного

                        pingValue in 0..149 -> "#2ECC71".toColorInt()            // зеленый (хорошо)

                        pingValue in 150..400 -> "#F1C40F".toColorInt()          // желтый (средне)

                        else -> "#E74C3C".toColorInt()                           // красный (плохо)

                    }

                    holder.pingIndicator.setBackgroundColor(indicatorColor)

                    holder.tvPing.setTextColor(indicatorColor)

                    // ===== флаг из CC (иконка показывает emoji)

                    holder.tvFlagEmoji.text = proxyItem.countryCode.cc2Flag()

// ===== 🔥 КНОПКА (ветки по состоянию)

                    holder.btnSet.icon = if (!isConnected && countdownMillis <= 0L && !isLocalFallback && showAd) {

                        ctx.getDrawable(R.drawable.ad_reward)

                    } else null

                    // Priority is loading, connecting, connected, countdown, then default.
                    // loadingTick % 3 picks one to three dots; each busy rebind moves it on.
                    val label = when {

                        isLoading  -> when (loadingTick++ % 3) { 0 -> "Loading."; 1 -> "Loading.."; else -> "Loading..." }

                        isConnecting -> when (loadingTick++ % 3) { 0 -> "Connect."; 1 -> "Connect.."; else -> "Connect..." }

                        isConnected -> ctx.getString(R.string.button_connect)

                        countdownMillis > 0L -> {

                            // Example: 3,725,000 ms is 3725 s, shown as 1:02:05. 125,000 ms is
                            // shown as 02:05.
                            val total = (countdownMillis / 1000L).coerceAtLeast(0)

                            val h = total / 3600

                            val m = (total % 3600) / 60

                            val s = total % 60

                            if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)

                        }

                        else -> {

                            ctx.getString(R.string.button_connect)

                        }

                    }

                    holder.btnSet.text = label

                    // Button presses are disabled and dimmed while loading or connecting. The
                    // listeners below stay attached and simply do not fire then.
                    val busy = isLoading || isConnecting

                    holder.btnSet.isEnabled = !busy

                    holder.btnSet.alpha = if (busy) 0.75f else 1f

                    holder.btnSet.setOnClickListener {

                        onProxyClick(proxyItem)

                    }

                    // Adds haptic feedback on release. Returning false leaves the event unconsumed
                    // so the click listener still runs.
                    holder.btnSet.setOnTouchListener { v, ev ->

                        if (ev.action == MotionEvent.ACTION_UP) v.performHapticFeedback(HapticFeedbackConstants.CONFIRM)

                        false

                    }

                    // ===== обновляем иконку избранного
                    updateFavoriteIcon(holder, proxyItem)
                    holder.tvManualBadge.visibility = if (proxyItem.isManual) View.VISIBLE else View.GONE

                    // The star is redrawn at once, then a "favorite" payload update is posted. The
                    // position check skips that update when the holder is no longer bound to a
                    // row.
                    holder.btnFavorite.setOnClickListener {

                        onToggleFavorite(proxyItem)

                        updateFavoriteIcon(holder, proxyItem)

                        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION)

                            notifyItemChanged(holder.bindingAdapterPosition, "favorite")

                    }

                    holder.itemView.setOnClickListener {

                        onProxyClick(proxyItem)

                    }

                    // пока идёт загрузка/подключение — карточка не кликабельна

                    val isBusy = isLoading || isConnecting

                    // Disabling the card stops its click listener, in the same way the button is
                    // blocked above.
                    holder.itemView.isEnabled = !isBusy

                }

            }

        }

    }

    /**
     * A "favorite" payload redraws only the star and returns, skipping the rest of the card. Empty
     * or other payloads go to super, which performs the full bind above.
     */
    override fun onBindViewHolder(

        holder: RecyclerView.ViewHolder,

        position: Int,

        payloads: MutableList<Any>

    ) {

        val item = getItem(position)

        if (payloads.isNotEmpty()) {

            for (payload in payloads) {

                if (payload == "favorite") {

                    if (item is MainProxyRow && holder is CardProxyViewHolder) {

                        updateFavoriteIcon(holder, item.item)

                    }

                    return

                }

            }

        }

        super.onBindViewHolder(holder, position, payloads)

    }

}
