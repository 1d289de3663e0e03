/*
 * Picks MainLooperImpl when a main Looper exists, otherwise FallbackImpl.
 */
package app.thread

import android.os.Looper

object MainDispatcherSelector : () -> Any {
    override fun invoke(): Any {
        return if (Looper.getMainLooper() != null) {
            MainLooperImpl
        } else {
            FallbackImpl
        }
    }
}
