package app.notice

import android.app.Activity
import android.content.DialogInterface
import androidx.lifecycle.v_2
import kotlin.jvm.internal.Ref

class ActionDialogClickListener(
    val action: Ref.ObjectRef<Any?>,
    val activity: Activity,
    val callback: RemoteNotice
) : DialogInterface.OnClickListener {
    /**
     * Every button, whatever `which` is, runs the same action and then closes the dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        v_2.g(action, activity, callback)
        dialog.dismiss()
    }
}
