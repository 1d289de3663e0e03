/*
 * Chooses one of three roles by kind: kind 0 marks a notice seen like the other dialog listeners,
 * while kind 1 and every other kind detach two observers from a ProxyViewModel when the dialog
 * closes.
 */
package app.notice

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.v_2
import app.proxy2.ProxyListObserver
import app.proxy2.ProxyViewModel
import app.proxy2.VisibilityObserver
import app.proxy2.ListEmptyObserver
import kotlin.jvm.internal.Ref

class DialogDismissListener(
    val first: Any,
    val second: Any,
    val third: Any,
    val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // The three Any fields are cast according to kind, so a listener built with mismatched
        // values throws ClassCastException only when the dialog is dismissed.
        when (kind) {
            0 -> {
                val handled = first as Ref.ObjectRef<Any?>
                val activity = second as Activity
                val notice = third as RemoteNotice
                v_2.g(handled, activity, notice)
            }
            1 -> {
                val vm = first as ProxyViewModel
                val historyObs = second as ProxyListObserver
                val loadObs = third as VisibilityObserver
                // After this, history and loading updates no longer reach the closed dialog's
                // observers.
                vm.historyLive.removeObserver(historyObs)
                vm.loadingLive.removeObserver(loadObs)
            }
            else -> {
                val vm = first as ProxyViewModel
                val favObs = second as ListEmptyObserver
                val busyObs = third as VisibilityObserver
                vm.favoritesLive.removeObserver(favObs)
                vm.busyLive.removeObserver(busyObs)
            }
        }
    }
}
