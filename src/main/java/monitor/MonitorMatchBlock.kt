package monitor

import app.proxy.PingResult
import app.proxy.ProxyMonitorViewModel
import app.proxy.probeServers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The match step of the monitor refresh: dedupe, sort, keep the fast ones, name and flag them. */
class MonitorMatchBlock(
    private val probed: List<*>,
    private val vm: ProxyMonitorViewModel,
    private val homeHosts: Set<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        probeServers(probed.filterIsInstance<PingResult>(), vm, homeHosts.filterIsInstance<String>().toSet())
}
