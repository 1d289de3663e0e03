package androidx.lifecycle

import app.proxy.ProxyMonitorViewModel
import app.proxy.VlessCandidate
import app.proxy.pingAll
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Merged suspend block run in a coroutineScope; [kind] 8 is the monitor refresh's ping step
 * (androidx.lifecycle.u_2 kind 10). Kind 0 (u_2 kind 0) is lifecycle-livedata's addDisposableSource body.
 */
class r0_2(private val first: Any?, private val second: Any?, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> (first as MediatorLiveData<Any?>).addSource(second as LiveData<Any?>) { first.value = it }
        8 -> scope.pingAll((first as List<*>).filterIsInstance<VlessCandidate>(), second as ProxyMonitorViewModel)
        else -> throw UnsupportedOperationException("r0_2 kind $kind")
    }
}
