package app.receiver

import com.boardgames.bd.mtproto.MainActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/**
 * The main screen's install-state listener. At install status DOWNLOADED it unregisters
 * itself and lets the activity show the "update downloaded" dialog; MultiplexReceiver type 0 does
 * the same for the install-state broadcast.
 */
class UpdateListener(@JvmField val activity: MainActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.appUpdateManager.unregisterListener(this)
            activity.onUpdateDownloaded()
        }
    }
}
