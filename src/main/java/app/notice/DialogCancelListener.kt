package app.notice

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.v_2
import kotlin.jvm.internal.Ref

class DialogCancelListener(
    val handled: Ref.ObjectRef<Any?>,
    val activity: Activity,
    val notice: RemoteNotice
) : DialogInterface.OnCancelListener {
    /**
     * Cancelling already dismisses the dialog, so this only marks the notice seen.
     */
    override fun onCancel(dialog: DialogInterface) {
        v_2.g(handled, activity, notice)
    }
}
