/*
 * Pings a single candidate on the IO dispatcher while holding the caller's Mutex, so pings that
 * share one lock run one at a time.
 */
package app.proxy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun pingTask(
    lock: Mutex,
    vm: ProxyMonitorViewModel,
    candidate: VlessCandidate
): PingResult {
    return lock.withLock {
        withContext(Dispatchers.IO) {
            val latency = pingVlessCandidate(
                candidate = candidate,
                warmupReachableHosts = null
            ) ?: -1L
            PingResult(candidate, latency)
        }
    }
}
