package monitor

import app.proxy.ProxyMonitorViewModel
import app.proxy.downloadConfigs
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The load step of the monitor refresh: download the lists and parse their links. */
class MonitorLoadBlock(private val vm: ProxyMonitorViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = downloadConfigs(vm)
}
