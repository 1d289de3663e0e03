/*
 * Serves MainActivity as swipe-refresh listener, window-insets listener and completion listener
 * for a Boolean task, with the constructor's index choosing which completion branch runs. A
 * pull-to-refresh gesture only forwards to requestRefresh. Insets move the system-bar top into the
 * view's top padding and the bottom into the banner overlay's bottom padding. On completion, index
 * 0 loads lists and the notice, sets the Disable Ads button and checks for updates; index 3 ends a
 * refresh; other indexes reload everything without touching the button.
 */
package app.ui2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.proxy2.fetchFromYandexCloud
import com.google.android.gms.tasks.OnCompleteListener
import com.boardgames.bd.mtproto.MainActivity
import com.boardgames.bd.mtproto.R
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The index is fixed per instance, so each completion context needs its own listener; any value
 * other than 0 or 3 takes the else branch.
 */
class MainActivityListener(
    private val activity: MainActivity,
    private val index: Int
) : SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener, OnCompleteListener<Boolean> {
    override fun onRefresh() {
        activity.requestRefresh()
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the top padding of v changes, and it is overwritten rather than added to, so
        // repeated inset passes do not pile up.
        val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        v.setPadding(v.paddingLeft, topInset, v.paddingRight, v.paddingBottom)
        // When the overlay is null only v is padded; a 48 px navigation bar, for example, gives
        // the overlay 48 px of bottom padding.
        activity.bannerOverlayContainer?.let { overlay ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            overlay.setPadding(
                overlay.paddingLeft,
                overlay.paddingTop,
                overlay.paddingRight,
                bottomInset
            )
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }



    override fun onComplete(task: Task<Boolean>) {
        when (index) {
            0 -> {
                // The notice loads on both paths; on failure the view model fetch runs on the IO
                // dispatcher instead of loading the two proxy lists.
                if (task.isSuccessful) {
                    activity.loadRemoteProxies()
                    activity.loadManualProxies()
                    activity.loadRemoteNotice()
                } else {
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.fetchFromYandexCloud()
                    }
                    activity.loadRemoteNotice()
                }
                // Управление видимостью кнопки Disable Ads:
                // показываем только в русской локализации, если удалённый конфиг не вернул false
                val disableAdsButton = activity.findViewById<MaterialButton>(R.id.btnDisableAds)
                // A null remoteConfig gives null != false, which is true, so the button stays
                // visible in the Russian region unless the flag is explicitly false.
                val shouldShowButton = if (activity.isRussianRegion()) {
                    // Русская локализация: показываем только если remoteConfig?.getBoolean("Show_Hide_Button_Store") != false
                    activity.remoteConfig?.getBoolean("Show_Hide_Button_Store") != false
                } else {
                    // Любая другая локализация: скрываем
                    false
                }
                disableAdsButton.visibility = if (shouldShowButton) View.VISIBLE else View.GONE
                activity.checkForAppUpdate()
                activity.scrollToFirstItem()
            }
            3 -> {
                // The flag is cleared before the success check, so a failed task still ends the
                // refresh state.
                activity.refreshInProgress = false
                if (task.isSuccessful) {
                    activity.loadRemoteProxies()
                    activity.loadManualProxies()
                }
            }
            else -> {
                // This branch ignores task.isSuccessful.
                activity.loadRemoteProxies()
                activity.loadManualProxies()
                activity.loadRemoteNotice()
                activity.checkForAppUpdate()
            }
        }
    }
}
