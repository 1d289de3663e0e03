package app.receiver

import com.boardgames.bd.mtproto.MainActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener

/**
 * The main screen's install-state listener. At install status 11 (downloaded) it unregisters
 * itself and lets the activity show the "update downloaded" dialog; MultiplexReceiver type 0 does
 * the same for the install-state broadcast.
 */
class UpdateListener(@JvmField val activity: MainActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == 11) {
            activity.appUpdateManager.unregisterListener(this)
            activity.onUpdateDownloaded()
        }
    }
}
