@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.lifecycle

import android.app.Activity
import android.content.Context
import app.measurement.MeasurementWrapper
import app.measurement.SourceRegistrationRequest
import app.notice.RemoteNotice
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * A merged class: the notice dialog's "handled" step ([g]) and two suspend-lambda bodies picked by
 * [kind]: 2 is the preferences-edit transform (runs the captured Function1 on its argument), 4 is
 * the measurement block run through coroutineScope (registers each of the [data] request's URIs as a
 * source, one launch each).
 */
internal class v_2(
  @JvmField val capture: Any?,
  completion: kotlin.coroutines.Continuation<Any?>?,
  @JvmField val kind: Int,
  @JvmField val data: Any? = null
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  @JvmField var argument: Any? = null

  override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
    @Suppress("UNCHECKED_CAST")
    return v_2(capture, completion as kotlin.coroutines.Continuation<Any?>, kind, data).also { it.argument = value }
  }

  override fun invoke(p1: Any?, p2: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    return (create(p1, p2 as kotlin.coroutines.Continuation<Any?>) as v_2).invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(resumed: Result<Any?>): Any? {
    resumed.getOrThrow()
    @Suppress("UNCHECKED_CAST")
    return when (kind) {
      2 -> argument.also { (capture as Function1<Any?, Any?>).invoke(it) }
      4 -> {
        val request = data as SourceRegistrationRequest
        for (uri in request.registrationUris) (argument as CoroutineScope).launch {
          suspendCoroutineUninterceptedOrReturn<Unit> { MeasurementWrapper.registerSource(capture as MeasurementWrapper, uri, request.inputEvent, it) }
        }
      }
      else -> Unit
    }
  }

  companion object {
    /**
     * Runs once per dialog (the ref keeps the first call): records the notice id as seen, so the
     * same notice is not shown again.
     */
    @JvmStatic
    fun g(ref: Ref.ObjectRef<Any?>, activity: Activity, notice: RemoteNotice) {
      if (ref.element != null) return
      ref.element = notice
      activity.getSharedPreferences("remote_notice_prefs", Context.MODE_PRIVATE).edit()
        .putInt("seen_notice_id", notice.id).apply()
    }
  }
}
