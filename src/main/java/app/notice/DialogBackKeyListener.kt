package app.notice

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.KeyEvent
import androidx.lifecycle.v_2
import kotlin.jvm.internal.Ref

class DialogBackKeyListener(
    val dialog: AlertDialog,
    val handled: Ref.ObjectRef<Any?>,
    val activity: Activity,
    val notice: RemoteNotice
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Down and up are both delivered for one press; acting only on up marks the notice seen once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            v_2.g(handled, activity, notice)
            this.dialog.dismiss()
            // Consuming the key stops the default back handling, so the dismiss above is needed.
            return true
        }
        return false
    }
}
