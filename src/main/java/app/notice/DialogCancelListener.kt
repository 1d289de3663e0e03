package app.notice

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.v_2
import kotlin.jvm.internal.Ref

class DialogCancelListener(
    val action: Ref.ObjectRef<Any?>,
    val activity: Activity,
    val callback: RemoteNotice
) : DialogInterface.OnCancelListener {
    /**
     * Cancelling already dismisses the dialog, so this only runs the same action.
     */
    override fun onCancel(di: DialogInterface) {
        v_2.g(action, activity, callback)
    }
}
