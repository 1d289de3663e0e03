/*
 * Pings a proxy's host and port on Dispatchers.IO while holding the given mutex, so callers
 * sharing that mutex ping one at a time. It returns a copy of the proxy with its ping set,
 * retrying once after a negative result.
 */
package app.proxy2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun ProxyViewModel.pingProxyLocked(
    pingMutex: Mutex,
    proxy: ProxyItem
): ProxyItem = pingMutex.withLock {
    val result = withContext(Dispatchers.IO) {
        pingHost(proxy.port, proxy.host, 500)
    }
    if (result < 0) {
        // A failed first attempt gets one more try after a short pause
        delay(20L)
        val retry = withContext(Dispatchers.IO) {
            pingHost(proxy.port, proxy.host, 500)
        }
        // If the retry is also negative, ping is stored as -1. Otherwise the Long result is
        // clamped to Int.MAX_VALUE before narrowing.
        return@withLock proxy.copy(
            ping = if (retry < 0) -1
            else retry.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        )
    } else {
        return@withLock proxy.copy(
            ping = result.coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        )
    }
}
