package app.notice

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.v_2
import kotlin.jvm.internal.Ref

class ActionDialogClickListener(
    val handled: Ref.ObjectRef<Any?>,
    val activity: Activity,
    val notice: RemoteNotice
) : DialogInterface.OnClickListener {
    /**
     * Every button, whatever `which` is, marks the notice seen and then closes the dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        v_2.g(handled, activity, notice)
        dialog.dismiss()
    }
}
