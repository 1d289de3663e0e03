/*
 * Handles clicks on the main screen, with each listener instance bound to one integer code that
 * picks the response. Several codes build Material dialogs from the activity's proxyDialogs
 * inflater and context, then hand their buttons to MenuActionHandler, DispatchClickListener,
 * ClickHandler or AlertDismissClickListener, each with its own code. The history and favorites
 * dialogs attach LiveData observers from the view model and push the current values into them at
 * once. Other codes start activities, toggle the side menu, or begin a proxy reload that also
 * schedules the delayed slow-network banner.
 */
package app.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ClickHandler
import app.dispatch.DispatchClickListener
import app.notice.DialogDismissListener
import app.proxy2.ListEmptyObserver
import app.proxy2.ProxyItem
import app.proxy2.ProxyListObserver
import app.proxy2.publishProxyList
import app.proxy2.VisibilityObserver
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.boardgames.bd.mtproto.MainActivity
import com.boardgames.bd.mtproto.R
import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity
import kotlinx.coroutines.launch
import app.trial.TrialTimer

/**
 * The code is fixed at construction, so each clickable view needs its own instance; code 12 and
 * any unknown code both rotate the tip.
 */
class MainScreenClickListener(private val activity: MainActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.requestRefresh()
            }
            1 -> {
                activity.startActivity(Intent(activity, VlessMonitorActivity::class.java))
            }
            2 -> {
                activity.recyclerView.smoothScrollToPosition(0)
            }
            3 -> {
                // A null refreshing value counts as not loading, so a second tap during a reload
                // only shows a snackbar and does not start another reload.
                val isLoading = activity.viewModel.refreshingLive.value == true
                activity.updateOnlineStatus(true)
                if (isLoading) {
                    activity.showSnackbar(R.string.proxy_loading_already)
                } else {
                    activity.swipeRefreshLayout.isRefreshing = true
                    activity.showLoadingBanner()
                    val handler = activity.mainHandler
                    // Show the slow-network banner if loading takes longer than 2 s
                    if (activity.isLoadingBannerInitialized()) {
                        // Any banner task still queued from an earlier refresh is removed before
                        // the new one is posted, so only one 2000 ms timer is pending at a time.
                        val pending = activity.slowNetworkBannerTask
                        if (pending != null) {
                            handler.removeCallbacks(pending)
                        }
                        val task = MainActivityDelayedAction(activity, 7)
                        activity.slowNetworkBannerTask = task
                        handler.postDelayed(task, 2000L)
                    }
                    activity.showDetailsPanel()
                    activity.reloadProxies(true)
                }
            }
            4 -> {
                val dialogs = activity.proxyDialogs
                // The six menu handlers use codes 8 to 13; "How it works" and "Clear cache" go
                // through ClickHandler together with the dialog, while the rest use
                // DispatchClickListener.
                val contact = MenuActionHandler(activity, 8)
                val how = MenuActionHandler(activity, 9)
                val share = MenuActionHandler(activity, 10)
                val rate = MenuActionHandler(activity, 11)
                val privacy = MenuActionHandler(activity, 12)
                val clear = MenuActionHandler(activity, 13)
                val content = (dialogs.inflater).inflate(R.layout.dialog_about, null)
                val built = MaterialAlertDialogBuilder(dialogs.context)
                built.setView(content)
                val dialog = built.create()
                content.findViewById<TextView>(R.id.tvAboutVersion).text = "v8.3"
                content.findViewById<View>(R.id.btnContact).setOnClickListener(DispatchClickListener(contact, 11))
                content.findViewById<View>(R.id.btnHowItWorks).setOnClickListener(ClickHandler(10, dialog, how))
                content.findViewById<View>(R.id.btnShareApp).setOnClickListener(DispatchClickListener(share, 12))
                content.findViewById<View>(R.id.btnRateApp).setOnClickListener(DispatchClickListener(rate, 13))
                content.findViewById<View>(R.id.btnPrivacy).setOnClickListener(DispatchClickListener(privacy, 14))
                content.findViewById<View>(R.id.btnClearCache).setOnClickListener(ClickHandler(11, dialog, clear))
                content.findViewById<View>(R.id.btnCancel).setOnClickListener(AlertDismissClickListener(dialog, 4))
                dialog.show()
            }
            5 -> {
                val dialogs = activity.proxyDialogs
                val vm = activity.viewModel
                val adapter = activity.historyAdapter
                val content = (dialogs.inflater).inflate(R.layout.dialog_history, null)
                val built = MaterialAlertDialogBuilder(dialogs.context)
                built.setView(content)
                val dialog = built.create()
                val recycler = content.findViewById<RecyclerView>(R.id.recyclerHistory)
                val tvEmpty = content.findViewById<TextView>(R.id.tvHistoryEmpty)
                val loading = content.findViewById<View>(R.id.historyLoadingLayout)
                val clearBtn = content.findViewById<View>(R.id.btnClearHistory)
                recycler.layoutManager = LinearLayoutManager(dialogs.context)
                recycler.adapter = adapter

                // The observers are bound to the activity's lifecycle, not to the dialog, so they
                // keep receiving updates until something removes them.
                val historyObserver = ProxyListObserver(tvEmpty, adapter, clearBtn)
                val historyLiveData = vm.historyLive
                historyLiveData.observe(activity, historyObserver)
                val loadingObserver = VisibilityObserver(loading, 0)
                val loadingLiveData = vm.loadingLive
                loadingLiveData.observe(activity, loadingObserver)
                // LiveData delivers to a new observer only once the owner is active, so the
                // current values are pushed in right away; a null list counts as empty and a null
                // flag as false.
                historyObserver.onChanged(historyLiveData.value ?: emptyList<ProxyItem>())
                loadingObserver.onChanged(loadingLiveData.value == true)
                clearBtn.setOnClickListener(DispatchClickListener(vm, 15))
                // The dismiss listener is given the view model, both observers and code 1; the
                // favorites dialog passes code 2.
                dialog.setOnDismissListener(DialogDismissListener(vm, historyObserver, loadingObserver, 1))
                dialog.show()
            }
            6 -> {
                val dialogs = activity.proxyDialogs
                val vm = activity.viewModel
                val adapter = activity.favoritesAdapter
                val content = (dialogs.inflater).inflate(R.layout.dialog_favorites, null)
                val built = MaterialAlertDialogBuilder(dialogs.context)
                built.setView(content)
                val dialog = built.create()
                val recycler = content.findViewById<RecyclerView>(R.id.recyclerFavorites)
                val tvEmpty = content.findViewById<TextView>(R.id.tvFavoritesEmpty)
                val loading = content.findViewById<View>(R.id.favoritesLoadingLayout)
                recycler.layoutManager = LinearLayoutManager(dialogs.context)
                recycler.adapter = adapter

                val emptyObserver = ListEmptyObserver(tvEmpty, adapter)
                val favoritesLiveData = vm.favoritesLive
                favoritesLiveData.observe(activity, emptyObserver)
                val busyObserver = VisibilityObserver(loading, 1)
                val busyLiveData = vm.busyLive
                busyLiveData.observe(activity, busyObserver)
                emptyObserver.onChanged(favoritesLiveData.value ?: emptyList<ProxyItem>())
                busyObserver.onChanged(busyLiveData.value == true)
                // The current favorites are published again only when there are any; the coroutine
                // runs in viewModelScope, so it is not cancelled when the dialog closes.
                val favoritesCurrent = vm.favoritesLive.value ?: emptyList()
                if (favoritesCurrent.isNotEmpty()) {
                    vm.viewModelScope.launch {
                        vm.publishProxyList(favoritesCurrent, 1)
                    }
                }
                dialog.setOnDismissListener(DialogDismissListener(vm, emptyObserver, busyObserver, 2))
                dialog.show()
            }
            7 -> {
                activity.proxyDialogs.showSupportDialog(MenuActionHandler(activity, 18))
            }
            8 -> {
                val email = activity.getString(R.string.support_email)
                val subject = activity.getString(R.string.email_subject)
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    // A mailto: URI with ACTION_SENDTO limits the chooser to apps that handle
                    // email; the address and subject travel as extras.
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                }
                try {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.email_chooser_title)))
                } catch (_: Exception) {
                    val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText("email", email))
                    activity.showSnackbar(R.string.email_app_not_found)
                }
            }
            9 -> {
                // Tapping while the menu is open closes it; otherwise it opens.
                if (activity.sideMenuOpen) {
                    activity.closeSideMenu(true, false)
                } else {
                    activity.openSideMenu()
                }
            }
            10 -> {
                val dialogs = activity.proxyDialogs
                val proceed = MenuActionHandler(activity, 14)
                val inflated = (dialogs.inflater).inflate(R.layout.dialog_disable_ads, null)
                val ctx = dialogs.context
                val built = MaterialAlertDialogBuilder(ctx)
                built.setView(inflated)
                val dialog = built.create()
                val title = inflated.findViewById<TextView>(R.id.tvDisableAdsTitle)
                val message = inflated.findViewById<TextView>(R.id.tvDisableAdsMessage)
                // A VIP user gets a different title, but the message text is the same in both
                // cases.
                val vip = TrialTimer.isVip(ctx)
                if (vip) {
                    title.text = ctx.getString(R.string.disable_ads_dialog_message_vip)
                } else {
                    title.text = ctx.getString(R.string.disable_ads_dialog_title)
                }
                message.text = ctx.getString(R.string.disable_ads_dialog_message)
                inflated.findViewById<View>(R.id.btnDisableAdsProceed).setOnClickListener(ClickHandler(13, proceed, dialog))
                inflated.findViewById<View>(R.id.btnDisableAdsCancel).setOnClickListener(AlertDismissClickListener(dialog, 2))
                dialog.show()
            }
            11 -> {
                val url = activity.getHelpUrl()
                // With no help URL, the tap does nothing.
                if (url != null) activity.showHelpSheet(url)
            }
            12 -> {
                activity.rotateTip()
            }
            else -> {
                activity.rotateTip()
            }
        }
    }
}
