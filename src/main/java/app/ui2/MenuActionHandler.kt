/*
 * Maps an integer action code to one MainActivity operation and runs it when called as a
 * no-argument function, with a return value that depends on the code. Some codes return objects
 * for the caller to use: the RecyclerView, a SideMenuAdapter, the side menu's total width in
 * pixels, or ActionCallbacks bundles. Others open links, settings, store pages or dialogs and
 * return Unit or whatever the activity method returns. Several link and rating actions run only
 * while activity.isAlive() is true. Code 16 finishes the tour, and any code without its own branch
 * yields a SingleActionCallback built on MainActivityAction 19.
 */
package app.ui2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.proxy2.ActionCallbacks
import app.proxy2.SingleActionCallback
import app.session.StartEnd
import app.util.IntentHelper
import com.boardgames.bd.mtproto.MainActivity
import com.boardgames.bd.mtproto.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.lang.ref.WeakReference

/**
 * The return type is Any? because the branches return unrelated types, so callers must cast
 * according to the code they passed.
 */
class MenuActionHandler(private val activity: MainActivity, private val action: Int) : () -> Any? {
    override fun invoke(): Any? = when (action) {
            0 -> activity.openPaymentSite()
            // The view is returned to the caller; nothing is done to it here.
            1 -> activity.findViewById<RecyclerView>(R.id.recyclerView)
            2 -> {
                // Codes 2, 3 and 4 return Unit whether or not isAlive allowed the action. Codes
                // 20, 21 and 22 repeat them exactly, while codes 8 and 11 do the first two without
                // the check.
                if (activity.isAlive()) {
                    val telegramUrl = activity.getString(R.string.contact_telegram_url)
                    IntentHelper.openUrl(activity, telegramUrl)
                }
                Unit
            }
            3 -> {
                if (activity.isAlive()) {
                    activity.openMarketPage()
                }
                Unit
            }
            4 -> {
                if (activity.isAlive()) {
                    activity.maybePromptRating(activity)
                }
                Unit
            }
            5 -> SideMenuAdapter(activity)
            6 -> activity.startActivity(Intent(android.provider.Settings.ACTION_VPN_SETTINGS))
            7 -> {
                // The result is the sum of two dimension resources in pixels; for example, a 280
                // px width plus a 16 px start margin gives 296.
                val widthPx = activity.resources.getDimensionPixelSize(R.dimen.side_menu_width)
                val marginStartPx = activity.resources.getDimensionPixelSize(R.dimen.side_menu_margin_start)
                widthPx + marginStartPx
            }
            8 -> {
                val telegramUrl = activity.getString(R.string.contact_telegram_url)
                IntentHelper.openUrl(activity, telegramUrl)
            }
            9 -> activity.startTour()
            10 -> activity.shareApp()
            11 -> activity.openMarketPage()
            12 -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
            13 -> {
                // The dialog is built only when the activity is neither finishing nor destroyed,
                // because a dialog cannot be shown on a window that is going away.
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val dialogView: View = LayoutInflater.from(activity).inflate(R.layout.dialog_clear_cache, null)
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setView(dialogView)
                    val dialog: AlertDialog = builder.create()

                    // Both clear buttons use MainActivityClickListener, told apart by 0 for
                    // cache-only and 1 for clear-all; every listener receives the dialog instance.
                    dialogView.findViewById<Button>(R.id.btnClearCacheOnly)
                        .setOnClickListener(MainActivityClickListener(activity, dialog, 0))

                    dialogView.findViewById<Button>(R.id.btnClearAll)
                        .setOnClickListener(MainActivityClickListener(activity, dialog, 1))

                    dialogView.findViewById<Button>(R.id.btnCancel)
                        .setOnClickListener(DismissClickListener(dialog, 0))

                    dialog.show()
                }
                Unit
            }
            14 -> {
                val androidId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                // The device's ANDROID_ID is appended as the start parameter of the deep link.
                val deepLink = "https://t.me/sample_helper?start=" + androidId

                val storedStart = StartEnd.readStart(activity)
                // The stored start value is written back with 0 as the second argument before the
                // chat is opened.
                StartEnd.record(activity, storedStart, 0L)

                val telegramIntent = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).apply {
                    // setPackage restricts the intent to that single app.
                    setPackage("org.telegram.messenger")
                }

                // If the restricted intent throws, for example because the app is not installed,
                // the same link is retried with no package so that any handler may open it. Both
                // attempts use request code 1003, so either result reaches the same request code.
                try {
                    activity.startActivityForResult(telegramIntent, 1003)
                } catch (e: Exception) {
                    activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)), 1003)
                }
            }
            // Codes 15, 17 and 19 each bundle three MainActivityAction codes: 25 to 27, 20 to 22
            // and 16 to 18, in that order. Only code 15 names its parameters.
            15 -> ActionCallbacks(
                connect = MainActivityAction(activity, 25),
                toggleFavorite = MainActivityAction(activity, 26),
                isFavorite = MainActivityAction(activity, 27)
            )
            16 -> {
                // The side menu and its toggle are re-enabled before screen state 2 is set and the
                // tour flag is saved.
                activity.sideMenuDisabled = false
                activity.btnSideToggle.isEnabled = true
                MainActivity.setScreenState(activity, 2)
                // The tour_shown flag is persisted so the tour is not repeated after a restart,
                // and it is mirrored in AdManager.tourSeen for this process.
                activity.viewModel.prefs
                    .edit()
                    .putBoolean("tour_shown", true)
                    .apply()
                AdManager.tourSeen = true
                // The cast requires adsHelper.delegate to be an Activity; otherwise a
                // ClassCastException is thrown before any ad is requested.
                val hostActivity = activity.adsHelper.delegate as android.app.Activity
                // Held weakly so AdManager does not keep the activity from being collected.
                AdManager.tourActivityRef = WeakReference(hostActivity)
                // The app-open ad is requested with the same activity that was just stored weakly.
                AdManager.loadAppOpenAd(hostActivity)
            }
            17 -> ActionCallbacks(
                MainActivityAction(activity, 20),
                MainActivityAction(activity, 21),
                MainActivityAction(activity, 22)
            )
            // Same operation as code 0.
            18 -> (activity.openPaymentSite())
            19 -> (ActionCallbacks(
                MainActivityAction(activity, 16),
                MainActivityAction(activity, 17),
                MainActivityAction(activity, 18)
            ))
            20 -> {
            if (activity.isAlive()) {
                val telegramUrl = activity.getString(R.string.contact_telegram_url)
                IntentHelper.openUrl(activity, telegramUrl)
            }
            Unit
        }
            21 -> {
            if (activity.isAlive()) {
                activity.openMarketPage()
            }
            Unit
        }
            22 -> {
            if (activity.isAlive()) {
                activity.maybePromptRating(activity)
            }
            Unit
        }
            else -> (SingleActionCallback(
                MainActivityAction(activity, 19)
            ))
        }
    }
