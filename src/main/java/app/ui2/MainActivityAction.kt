/*
 * Dispatches the main screen's callbacks through a single class. Each instance is built with a
 * fixed caseId; when invoked, it casts its one untyped argument to the type that case expects and
 * applies it to the activity, its adapters or its view model. The cases cover in-app update
 * results, opening and sharing a proxy, the VIP flag, proxy, favorites and history lists, refresh
 * state, repository tier and banner visibility. Most cases return Unit, while cases 18, 22 and 27
 * return a Boolean favorite flag. Any caseId outside 0 to 27 falls to the else branch.
 */
package app.ui2

import app.proxy2.ProxyItem
import app.proxy2.ProxyTier
import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.View
import com.boardgames.bd.mtproto.MainActivity
import com.boardgames.bd.mtproto.R

class MainActivityAction(
    private val activity: MainActivity,
    private val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * caseId picks the branch, so one instance always reads its argument the same way. A null
     * argument fails at the cast in every case whose target type is non-nullable, which is all
     * cases except 5, 9, 10 and 11.
     */
    override fun invoke(o: Any?): Any? {
        when (caseId) {
            0 -> {
                val result = o as com.google.android.play.core.appupdate.AppUpdateInfo
                // A finished download takes priority: the dialog is shown, and because of the
                // else-if no new flow is started for the same result.
                if (result.installStatus() == com.google.android.play.core.install.model.InstallStatus.DOWNLOADED) {
                    activity.showUpdateDownloadedDialog()
                } else if (result.updateAvailability() == com.google.android.play.core.install.model.UpdateAvailability.UPDATE_AVAILABLE) {
                    com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE)
                    // The flow starts only when this result allows a flexible update; otherwise
                    // the case just returns Unit.
                    result.takeIf { it.isUpdateTypeAllowed(com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE) }?.let {
                        try {
                            // The listener is removed before being added again, so running this
                            // case twice does not leave it registered twice.
                            activity.appUpdateManager.unregisterListener(activity.appUpdateListener)
                            activity.appUpdateManager.registerListener(activity.appUpdateListener)
                            activity.appUpdateManager.startUpdateFlow(result, activity, com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE))
                        } catch (e: Exception) {
                            // Any exception from starting the flow is logged and swallowed, so the
                            // callback still returns Unit.
                            Log.e("MainActivity", "Failed to start update flow", e)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val selected = o as ProxyItem
                // isAlive guards both the intent and the history entry, so a proxy opened after
                // the activity is gone is not recorded either.
                if (activity.isAlive) {
                    // The proxy's id is what gets handed to openUrl.
                    app.util.IntentHelper.openUrl(activity, selected.id)
                    activity.viewModel.addToHistory(selected)
                }
                return Unit
            }
            2 -> {
                val text = o as String
                if (activity.isAlive) {
                    val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(android.content.Intent.EXTRA_TEXT, text)
                    }
                    // The send intent is wrapped in a chooser titled with the share_proxy string.
                    activity.startActivity(android.content.Intent.createChooser(intent, activity.getString(R.string.share_proxy)))
                }
                return Unit
            }
            3 -> {
                val value = o as Boolean
                // The flag is written to the activity and to two global ad switches in opposite
                // senses: true suppresses ads and sets AdFlags.enabled to false.
                activity.isVip = value
                AdManager.adsSuppressed = value
                AdFlags.enabled = !value
                if (activity.adController != null) {
                    AdManager.adsSuppressed = value
                }
                // The main adapter is rebound only when isConnected actually changes, so a
                // repeated value causes no full redraw; the favorites and history adapters take
                // the same flag through setConnected.
                activity.getMainAdapter().let {
                    if (it.isConnected != value) {
                        it.isConnected = value
                        it.notifyDataSetChanged()
                    }
                }
                activity.getFavoritesAdapter().setConnected(value)
                activity.getHistoryAdapter().setConnected(value)
                activity.getSettingsAdapter().let {
                    if (it.pinned != value) {
                        it.pinned = value
                        it.notifyDataSetChanged()
                    }
                }
                activity.updateDisableAdsButton()
                // Unlike the else branch, this case hands the remaining work to a
                // MainActivityRunnable run on the UI thread.
                activity.runOnUiThread(MainActivityRunnable(value, activity))
                return Unit
            }
            4 -> {
                val result = o as com.google.android.play.core.appupdate.AppUpdateInfo
                if (result.installStatus() == com.google.android.play.core.install.model.InstallStatus.DOWNLOADED) {
                    activity.showUpdateDownloadedDialog()
                }
                // Unlike case 0, the installStatus check does not exclude this path, so one result
                // can both show the dialog and resume the flow.
                if (result.updateAvailability() == com.google.android.play.core.install.model.UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        // There is no unregister before this register, unlike case 0.
                        activity.appUpdateManager.registerListener(activity.appUpdateListener)
                        activity.appUpdateManager.startUpdateFlow(result, activity, com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(com.google.android.play.core.install.model.AppUpdateType.FLEXIBLE))
                    } catch (e: Exception) {
                        Log.e("MainActivity", "Failed to resume update flow", e)
                    }
                }
                return Unit
            }
            5 -> {
                // The list is nullable, and both null and empty take the placeholder branch.
                val list = o as List<ProxyItem>?
                activity.getSwipeRefreshLayout().isRefreshing = false
                activity.getBigRefreshButton().isEnabled = true
                activity.hideProgressContainer()
                if (!list.isNullOrEmpty()) {
                    // The split keeps each group's order. For example, 150 server entries and 3
                    // manual ones with the default limit of 100 become 100 server entries followed
                    // by the 3 manual ones.
                    val manual = list.filter { it.isManual }
                    val server = list.filter { !it.isManual }
                    // Only the server entries are capped; manual ones are appended after them
                    val limit = activity.remoteConfig?.getLong("proxy_visible_limit")?.toInt()?.coerceAtLeast(1) ?: 100
                    val limitedServer = if (limit > 0) server.take(limit) else server
                    val finalList = limitedServer + manual
                    activity.getMainAdapter().submitProxyItems(finalList)
                    activity.getPlaceholderText().visibility = View.GONE
                    activity.getBigRefreshButton()?.visibility = View.GONE
                    // The delayed action with code 10 is posted to the RecyclerView's message
                    // queue, so it runs later rather than inside this call.
                    activity.getRecyclerView().post(MainActivityDelayedAction(activity, 10))
                    // The scroll to the first item runs only when no scroll is already scheduled.
                    if (!activity.scrollScheduled) {
                        activity.scrollToFirstItem()
                    }
                    // pinnedScrollDone makes the pinned-item scroll happen only for the first non-empty
                    // list. It is never reset here.
                    if (!activity.pinnedScrollDone) {
                        activity.scrollToPinnedItem()
                        activity.pinnedScrollDone = true
                    }
                } else {
                    // An empty list is submitted so that old rows disappear while the placeholder
                    // and big refresh button are shown.
                    activity.getMainAdapter().submitProxyItems(emptyList())
                    activity.getPlaceholderText().visibility = View.VISIBLE
                    activity.getBigRefreshButton()?.visibility = View.VISIBLE
                }
                // The stale loading banner is hidden for both outcomes.
                activity.hideStaleLoadingBanner()
                return Unit
            }
            6 -> {
                val favorites = o as List<ProxyItem>
                activity.getFavoritesAdapter().setItems(favorites)
                return Unit
            }
            7 -> {
                val history = o as List<ProxyItem>
                activity.getHistoryAdapter().setItems(history)
                // The main and favorites adapters resubmit the items they already hold, so their
                // rows are bound again after the history changes.
                activity.getMainAdapter().let { it.submitProxyItems(it.currentItems) }
                activity.getFavoritesAdapter().let { it.setItems(it.items) }
                return Unit
            }
            8 -> {
                val list = o as List<ProxyItem>
                // An empty list skips the scroll.
                if (list.isNotEmpty()) {
                    activity.scrollToPinnedItem()
                }
                return Unit
            }
            9 -> {
                val timestamp = o as Long?
                activity.updateLastUpdatedText(timestamp)
                return Unit
            }
            10 -> {
                val best = o as Long?
                activity.updateStatusFromPing(best)
                return Unit
            }
            11 -> {
                val selected = o as Boolean?
                activity.updateStatusFromPing(activity.viewModel.mirrorPingLive.value)
                return Unit
            }
            12 -> {
                val refreshing = o as Boolean
                // The previous value is kept so the top highlight is restored only on a change
                // from refreshing to not refreshing.
                val wasRefreshing = activity.refreshing
                activity.refreshing = refreshing
                if (refreshing) {
                    // While refreshing, any queued refresh is removed from the handler and forgotten,
                    // so it cannot run later.
                    activity.pendingRefreshRunnable?.let { activity.refreshHandler.removeCallbacks(it) }
                    activity.pendingRefreshRunnable = null
                    // When a refresh starts, the top highlight is cleared, and the items are
                    // resubmitted only if the highlight was on.
                    activity.getMainAdapter().let {
                        if (it.highlightTop) {
                            it.highlightTop = false
                            it.submitProxyItems(it.currentItems)
                        }
                    }
                }
                // The refresh FAB is updated for both states.
                activity.updateRefreshFab(refreshing, activity.refreshFab)
                if (refreshing) {
                    activity.showDetailsPanel()
                } else if (activity.detailsPanel?.visibility == View.VISIBLE) {
                    activity.detailsPanel?.animate()
                        ?.alpha(0f)
                        ?.translationY(-activity.detailsPanel.resources.getDimensionPixelSize(R.dimen.details_panel_offset).toFloat())
                        ?.setDuration(200)
                        ?.withEndAction(MainActivityDelayedAction(activity, 9))
                        ?.start()
                }
                // Once refreshing stops, the indicators are reset and the highlight comes back
                // only on a true-to-false change; false followed by false leaves it as it is.
                if (!refreshing) {
                    activity.getSwipeRefreshLayout().isRefreshing = false
                    activity.getBigRefreshButton().isEnabled = true
                    activity.hideStaleLoadingBanner()
                    if (wasRefreshing) {
                        activity.getMainAdapter().let {
                            if (!it.highlightTop) {
                                it.highlightTop = true
                                it.submitProxyItems(it.currentItems)
                            }
                        }
                    }
                }
                return Unit
            }
            13 -> {
                val currentTier = o as ProxyTier
                // All three views must exist; if any is null the visual update is skipped, but the
                // whitelist state below is still applied.
                val repoStatus = activity.findViewById<View>(R.id.repoStatusLayout)
                if (repoStatus == null || activity.repoStatusIndicator == null || activity.repoStatusText == null) {
                } else {
                    // The branches follow the enum ordinal, so reordering the ProxyTier constants
                    // changes which branch runs for a tier.
                    when (currentTier.ordinal) {
                        0 -> {
                            repoStatus.visibility = View.GONE
                            activity.updateRepoPingLabel(false)
                        }
                        1 -> {
                            repoStatus.visibility = View.VISIBLE
                            activity.repoStatusIndicator.background.mutate().setTint(-13577896)
                            activity.repoStatusText.text = activity.getString(R.string.repo_status_primary)
                            activity.updateRepoPingLabel(false)
                        }
                        2 -> {
                            repoStatus.visibility = View.VISIBLE
                            activity.repoStatusIndicator.background.mutate().setTint(-16087809)
                            activity.repoStatusText.text = activity.getString(R.string.repo_status_secondary)
                            activity.updateRepoPingLabel(false)
                        }
                        3 -> {
                            repoStatus.visibility = View.VISIBLE
                            activity.repoStatusIndicator.background.mutate().setTint(-13577896)
                            activity.repoStatusText.text = activity.getString(R.string.repo_status_fallback)
                            // Only ordinal 3 turns the repository ping label on.
                            activity.updateRepoPingLabel(true)
                        }
                        4 -> {
                            repoStatus.visibility = View.VISIBLE
                            activity.repoStatusIndicator.background.mutate().setTint(-47814)
                            activity.repoStatusText.text = activity.getString(R.string.repo_status_down)
                            activity.updateRepoPingLabel(false)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // Whitelist mode is on only for SECONDARY, and every other tier turns it off.
                val whitelistActive = currentTier == ProxyTier.SECONDARY
                activity.getSettingsAdapter().let {
                    if (it.whitelist != whitelistActive) {
                        it.whitelist = whitelistActive
                        it.notifyDataSetChanged()
                    }
                }
                // The flag goes to the view model and is saved under is_whitelist_mode in
                // app_state; apply() writes it in the background.
                activity.viewModel.setWhitelistActive(whitelistActive)
                activity.getSharedPreferences("app_state", Context.MODE_PRIVATE)
                    .edit().putBoolean("is_whitelist_mode", whitelistActive).apply()
                return Unit
            }
            14 -> {
                val active = o as Boolean
                // uptimeMillis does not count deep sleep and restarts at boot, so the interval
                // measures awake time since boot.
                val now = SystemClock.uptimeMillis()
                val tag = activity.loadingTag
                // Nothing happens when there is no loading banner.
                activity.loadingBanner?.let { banner ->
                    if (active) {
                        // Show the banner at most once every five minutes
                        if (now - activity.lastActionTime >= 300000L) {
                            // Within the interval, an active signal leaves the banner as it is and
                            // does not move lastActionTime forward.
                            activity.lastActionTime = now
                            // Tagging the banner with loadingTag lets the hide path act only on a
                            // banner that this path showed.
                            banner.tag = tag
                            banner.text = activity.getString(R.string.checking_proxies)
                            banner.visibility = View.VISIBLE
                        }
                    } else if (banner.tag == tag) {
                        banner.tag = null
                        banner.visibility = View.GONE
                    }
                }
                return Unit
            }
            15 -> {
                val shouldShow = o as Boolean
                activity.repoPingIndicator?.let { indicator ->
                    indicator.visibility = if (shouldShow) View.VISIBLE else View.GONE
                    activity.repoPingLabel?.visibility = if (shouldShow) View.VISIBLE else View.GONE
                }
                return Unit
            }
            16 -> {
                // Cases 16, 19, 20 and 25 all connect to the given proxy.
                activity.connectToProxy(o as ProxyItem)
                return Unit
            }
            17 -> {
                // Cases 17, 21 and 26 all toggle the favorite state through the view model.
                activity.viewModel.toggleFavorite(o as ProxyItem)
                return Unit
            }
            18 -> {
                // Cases 18, 22 and 27 are the only ones that return something other than Unit.
                return activity.viewModel.isFavorite(o as ProxyItem)
            }
            19 -> {
                activity.connectToProxy(o as ProxyItem)
                return Unit
            }
            20 -> {
                activity.connectToProxy(o as ProxyItem)
                return Unit
            }
            21 -> {
                activity.viewModel.toggleFavorite(o as ProxyItem)
                return Unit
            }
            22 -> {
                return activity.viewModel.isFavorite(o as ProxyItem)
            }
            23 -> {
                // Behaves the same as case 1.
                val selected = o as ProxyItem
                if (activity.isAlive) {
                    app.util.IntentHelper.openUrl(activity, selected.id)
                    activity.viewModel.addToHistory(selected)
                }
                return Unit
            }
            24 -> {
                // Behaves the same as case 2.
                val text = o as String
                if (activity.isAlive) {
                    val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
                        type = "text/plain"
                        putExtra(android.content.Intent.EXTRA_TEXT, text)
                    }
                    activity.startActivity(android.content.Intent.createChooser(intent, activity.getString(R.string.share_proxy)))
                }
                return Unit
            }
            25 -> {
                activity.connectToProxy(o as ProxyItem)
                return Unit
            }
            26 -> {
                activity.viewModel.toggleFavorite(o as ProxyItem)
                return Unit
            }
            27 -> {
                return activity.viewModel.isFavorite(o as ProxyItem)
            }
            else -> {
                // Any other caseId treats the argument as the VIP flag, as case 3 does, but then
                // shows or hides the top banners directly on the calling thread.
                val value = o as Boolean
                activity.isVip = value
                AdManager.adsSuppressed = value
                AdFlags.enabled = !value
                if (activity.adController != null) {
                    AdManager.adsSuppressed = value
                }
                activity.getMainAdapter().let {
                    if (it.isConnected != value) {
                        it.isConnected = value
                        it.notifyDataSetChanged()
                    }
                }
                activity.getFavoritesAdapter().setConnected(value)
                activity.getHistoryAdapter().setConnected(value)
                activity.getSettingsAdapter().let {
                    if (it.pinned != value) {
                        it.pinned = value
                        it.notifyDataSetChanged()
                    }
                }
                activity.updateDisableAdsButton()
                if (value) activity.hideTopBanners() else activity.showTopBanners()
                return Unit
            }
        }
    }
}
