/*
 * Binds a ProxyMonitorViewModel to a vertical list and a horizontal top strip, and both open the
 * same item dialog on tap. It observes the model's entry list, top entries and error text in
 * onCreate. The refreshing observer is registered only after the attention banner has been laid
 * out and handled. On creation it either shows the intro, recording at once that it was shown, or
 * calls proceed, which starts one refresh unless a tour overlay is present. The item dialog and
 * copyLink show a server's name, host and port and put its link on the clipboard.
 */
package com.boardgames.bd.mtproto.monitor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.monitor.TourListener
import app.proxy.ActivityClickListener
import app.proxy.AvailableClientMeta
import app.proxy.ClientScanClickListener
import app.proxy.DialogButtonListener
import app.proxy.MonitorActionTask
import app.proxy.MonitorCallback
import app.proxy.MonitorItem
import app.proxy.MonitorRunnable
import app.proxy.ProxyMonitorViewModel
import app.proxy.ViewModelSource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.proxy2.MonitorListAdapter
import app.proxy2.VlessListAdapter
import app.ui2.FunctionObserver
import app.ui2.TourController
import com.boardgames.bd.mtproto.R

/**
 * The VLESS / Shadowsocks monitor: the downloaded server lists pinged and grouped into sections by
 * protocol and list tag, the best addresses in a top panel, and a way to open a server in a client.
 */
class VlessMonitorActivity : AppCompatActivity() {
    /**
     * The model is built lazily through ViewModelLazy, with its store, factory and creation extras
     * each coming from a ViewModelSource with a different index; it is first resolved when
     * onCreate registers its observers.
     */
    private val model: ProxyMonitorViewModel by ViewModelLazy(ProxyMonitorViewModel::class, ViewModelSource(this, 1) as () -> ViewModelStore,
        ViewModelSource(this, 0) as () -> ViewModelProvider.Factory, ViewModelSource(this, 2) as () -> CreationExtras)

    /**
     * Exposed as the Lazy itself, so callers read prefs.value; it holds the intro-shown flag.
     */
    @JvmField val prefs: Lazy<SharedPreferences> = lazy(MonitorActionTask(this, 3) as () -> SharedPreferences)
    /**
     * Created on first use; proceed checks its overlayView to hold back the refresh, and onDestroy
     * clears its onDismiss.
     */
    val tourController: TourController by lazy(MonitorActionTask(this, 2) as () -> TourController)

    /** Clients the open button looks for; the sheet offers the missing ones from the store. */
    @JvmField val availableClients: List<AvailableClientMeta> = listOf(
        AvailableClientMeta("com.v2ray.ang", R.string.vless_client_v2rayng, R.drawable.ic_client_v2rayng),
        AvailableClientMeta("app.hiddify.com", R.string.vless_client_hiddify, R.drawable.ic_client_hiddify),
        AvailableClientMeta("moe.nb4a", R.string.vless_client_nekobox, R.drawable.ic_client_nekobox),
    )

    var visibleItems: List<MonitorItem> = emptyList()
    val handler = Handler(Looper.getMainLooper())
    /**
     * A task pending on handler; onDestroy removes it so it doesn't run after the activity is
     * gone.
     */
    var hideRunnable: Runnable? = null
    var attentionShown = false
    /**
     * Stored banner height; 0 means not yet stored, and hideAttentionBanner then falls back to the
     * view's current height.
     */
    var bannerHeight = 0
    /**
     * Not saved in the instance state, so a recreated activity passes through proceed and
     * refreshes again.
     */
    private var started = false

    lateinit var adapter: MonitorListAdapter
    lateinit var topAdapter: VlessListAdapter
    lateinit var emptyLabel: TextView
    lateinit var topPanel: View
    lateinit var topList: RecyclerView
    lateinit var swipeRefresh: SwipeRefreshLayout
    lateinit var loadingHint: View
    lateinit var vlessApplyButton: View
    lateinit var attentionBanner: View
    lateinit var statusText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vless_monitor)
        emptyLabel = findViewById(R.id.vlessEmptyLabel)
        topPanel = findViewById(R.id.vlessTopPanel)
        topList = findViewById(R.id.vlessTopList)
        swipeRefresh = findViewById(R.id.vlessSwipeRefresh)
        loadingHint = findViewById(R.id.vlessLoadingHint)
        vlessApplyButton = findViewById(R.id.vlessApplyButton)
        attentionBanner = findViewById(R.id.vlessAttentionBanner)
        statusText = findViewById(R.id.vlessStatusText)

        adapter = MonitorListAdapter(::showItemDialog)
        findViewById<RecyclerView>(R.id.vlessMonitorList).apply {
            layoutManager = LinearLayoutManager(this@VlessMonitorActivity)
            adapter = this@VlessMonitorActivity.adapter
        }
        // VlessListAdapter's callback takes Any?, so each tapped item is cast back to MonitorItem
        // before the shared dialog opens.
        topAdapter = VlessListAdapter({ item: Any? -> showItemDialog(item as MonitorItem) })
        // Horizontal and not reversed, so the top entries scroll sideways in adapter order.
        topList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        topList.adapter = topAdapter

        // Pull-to-refresh calls the model directly and is not limited by the started guard in
        // proceed.
        swipeRefresh.setOnRefreshListener { model.refresh() }
        findViewById<View>(R.id.vlessBackButton).setOnClickListener(ActivityClickListener(this, 0))
        vlessApplyButton.setOnClickListener(ActivityClickListener(this, 1))
        emptyLabel.setOnClickListener(ActivityClickListener(this, 2))
        findViewById<View>(R.id.vlessIntroButton).setOnClickListener { showIntro() }
        // Once laid out, the banner's height is stored and the banner parked (MonitorRunnable 0) before the loading observer shows it.
        attentionBanner.post { MonitorRunnable(this, 0).run(); model.isRefreshing.observe(this, FunctionObserver(MonitorCallback(this, 2) as (Any?) -> Unit)) }

        model.entryList.observe(this, FunctionObserver(MonitorCallback(this, 0) as (Any?) -> Unit))
        model.topEntries.observe(this, FunctionObserver(MonitorCallback(this, 1) as (Any?) -> Unit))
        model.errorText.observe(this, FunctionObserver(MonitorCallback(this, 3) as (Any?) -> Unit))

        // The flag's default is false, so a fresh install sees the intro instead of an immediate
        // refresh.
        if (prefs.value.getBoolean(KEY_INTRO_SHOWN, false)) proceed() else showIntro()
    }

    override fun onDestroy() {
        hideRunnable?.let(handler::removeCallbacks)
        tourController.onDismiss = null
        super.onDestroy()
    }

    fun viewModel(): ProxyMonitorViewModel = model

    /** Goes on after the intro or the tour: the first call of a screen's life starts the refresh. */
    fun proceed() {
        // While an overlay exists it returns without setting started, so a later call can still
        // start the refresh.
        if (started || tourController.overlayView != null) return
        started = true
        model.refresh()
    }

    /**
     * runOnUiThread runs the action at once on the main thread, otherwise it posts it there.
     */
    fun runAction(action: Function0<*>) = runOnUiThread { action() }

    fun showIntro() {
        // The flag is written before the dialog appears, so the intro isn't shown automatically
        // again even if it is closed without a button; apply writes in the background.
        prefs.value.edit().putBoolean(KEY_INTRO_SHOWN, true).apply()
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_vless_intro, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        view.findViewById<View>(R.id.vlessIntroOk).setOnClickListener(DialogButtonListener(dialog, this))
        view.findViewById<View>(R.id.vlessIntroContact).setOnClickListener(DialogButtonListener(this, dialog))
        dialog.show()
    }

    /** A row's open button or a top address: open the server in a client, or copy its link. */
    fun showItemDialog(item: MonitorItem) {
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_vless_item, null)
        val dialog = AlertDialog.Builder(this).setView(view).create()
        // The title joins the flag emoji and display name with a space, and the address line below
        // reads host:port.
        view.findViewById<TextView>(R.id.vlessDialogTitle).text = "${item.flagEmoji} ${item.displayName}"
        view.findViewById<TextView>(R.id.vlessDialogAddress).text = "${item.host}:${item.port}"
        view.findViewById<View>(R.id.vlessDialogOpenClient).setOnClickListener(ClientScanClickListener(dialog, this, item))
        view.findViewById<View>(R.id.vlessDialogCopy).setOnClickListener(ClientScanClickListener(this, item, dialog))
        dialog.show()
    }

    /** The sheet's help button. */
    fun onDialogConfirmed() = showIntro()

    /**
     * The sheet's copy-manually button, the item dialog's copy button, and before a picked client
     * opens: the link goes to the clipboard (for the client's import).
     */
    fun copyLink(uri: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label "vless" only describes the clip; the pasted text is the uri itself.
        clipboard.setPrimaryClip(ClipData.newPlainText("vless", uri))
        Toast.makeText(this, R.string.vless_link_copied, Toast.LENGTH_SHORT).show()
    }

    fun hideAttentionBanner() {
        attentionShown = false
        // For example, with bannerHeight 0 and a laid-out height of 48 px, the banner slides to
        // -48.
        val height = if (bannerHeight > 0) bannerHeight else attentionBanner.height
        // Cancelling first stops a running show or hide, so the new slide starts from the current
        // translationY.
        attentionBanner.animate().cancel()
        attentionBanner.animate().translationY(-height.toFloat()).setDuration(220)
            .withEndAction(MonitorRunnable(this, 3)).start()
    }

    fun updateStatus(list: List<MonitorItem>) {
        // A null refreshing value counts as not busy.
        val busy = model.isRefreshing.value == true
        // The label appears only when the list is empty and no refresh runs; an empty list during
        // a refresh keeps it hidden.
        emptyLabel.visibility = if (list.isEmpty() && !busy) View.VISIBLE else View.GONE
        statusText.text = getString(R.string.vless_monitor_status, list.size)
    }

    companion object {
        @JvmField val CLASS_MARKER = 0
        private const val KEY_INTRO_SHOWN = "intro_shown"
    }
}
