package app.ui2

import android.Manifest
import android.content.Context
import android.util.Log
import android.view.View
import com.boardgames.bd.mtproto.MainActivity
import com.boardgames.bd.mtproto.R

/**
 * caseId picks the action. The secondary constructor takes the same arguments in a different
 * order.
 */
class MainActivityClickListener(
    private val activity: MainActivity,
    private val dialog: h.g_2,
    private val caseId: Int
) : View.OnClickListener {

    constructor(dialog: h.g_2, activity: MainActivity, caseId: Int) : this(activity, dialog, caseId)

    override fun onClick(v: View) {
        when (caseId) {
            0 -> {
                activity.clearCaches()
                dialog.dismiss()
            }
            // Clears app_prefs, the caches, history and favorites, then finishes and restarts with
            // the same intent. postValue delivers the empty lists on the main thread later, not
            // immediately.
            1 -> {
                try {
                    activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().clear().apply()
                    activity.clearCaches()
                    activity.viewModel.historyLive.postValue(emptyList())
                    activity.viewModel.prefs.edit().remove("history_list").apply()
                    activity.viewModel.favoritesLive.postValue(emptyList())
                    activity.viewModel.prefs.edit().remove("favorites").apply()
                    activity.showSnackbar(R.string.clear_app_data_success)
                    activity.finish()
                    activity.startActivity(activity.intent)
                } catch (e: Exception) {
                    activity.showSnackbar(R.string.clear_app_data_error)
                }
                // The dialog is dismissed whether the reset succeeded or failed.
                dialog.dismiss()
            }
            2 -> {
                // The dialog is closed before the update call is made.
                dialog.dismiss()
                val manager = activity.appUpdateManager
                val client = manager.a
                val packageName = manager.c.packageName
                val service = client.a
                if (service == null) {
                    // Update service is unavailable: log and report error code -9
                    val logger = ca.k_2.e
                    val args = arrayOf<Any>(-9)
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", da.k_2.d(logger.c, "onError(%d)", args))
                    }
                    eg.b0_2.h(ea.a_2(-9))
                } else {
                    ca.k_2.e.c("completeUpdate(%s)", packageName)
                    val source = w8.h_2()
                    val request = ca.g_2(client, source, source, packageName, 1)
                    service.a().post(ca.g_2(service, source, source, request, 2))
                }
            }
            else -> {
                dialog.dismiss()
                // The code 1002 comes back with the permission result to identify this request.
                activity.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1002)
            }
        }
    }
}
