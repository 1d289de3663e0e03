/*
 * Handles button clicks in the activity's dialogs, with caseId choosing the action: clearing
 * caches, wiping stored app data and relaunching the activity, completing a downloaded update, or
 * asking for the notification permission. Every branch dismisses the dialog.
 */
package app.ui2

import android.Manifest
import android.content.Context
import android.util.Log
import android.view.View
import com.boardgames.bd.mtproto.MainActivity
import com.boardgames.bd.mtproto.R

class MainActivityClickListener(
    private val activity: MainActivity,
    private val dialog: androidx.appcompat.app.AlertDialog,
    private val caseId: Int
) : View.OnClickListener {

    /**
     * Takes the dialog first and only reorders the arguments for the primary constructor.
     */
    constructor(dialog: androidx.appcompat.app.AlertDialog, activity: MainActivity, caseId: Int) : this(activity, dialog, caseId)

    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                activity.clearCaches()
                dialog.dismiss()
            }
            1 -> {
                try {
                    // app_prefs is cleared in full, while history and favorites are removed key by
                    // key from the view model's prefs and their live lists are emptied through
                    // postValue.
                    activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().clear().apply()
                    activity.clearCaches()
                    activity.viewModel.historyLive.postValue(emptyList())
                    activity.viewModel.prefs.edit().remove("history_list").apply()
                    activity.viewModel.favoritesLive.postValue(emptyList())
                    activity.viewModel.prefs.edit().remove("favorites").apply()
                    activity.showSnackbar(R.string.clear_app_data_success)
                    // finish followed by startActivity with the same intent relaunches the screen;
                    // if any step throws, the remaining steps are skipped and the error snackbar
                    // is shown instead.
                    activity.finish()
                    activity.startActivity(activity.intent)
                } catch (e: Exception) {
                    activity.showSnackbar(R.string.clear_app_data_error)
                }
                dialog.dismiss()
            }
            2 -> {
                // The dialog is dismissed before completeUpdate is called.
                dialog.dismiss()
                // AppUpdateManager.completeUpdate(): when the update service is unavailable it logs
                // "onError(-9)" under "PlayCore" and fails its task with InstallException(-9).
                activity.appUpdateManager.completeUpdate()
            }
            else -> {
                dialog.dismiss()
                // Request code 1002 identifies this request in the permission result callback.
                activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1002)
            }
        }
    }
}
