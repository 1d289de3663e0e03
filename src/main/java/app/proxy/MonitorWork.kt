package app.proxy

import app.ui2.PingServerCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.IOException

/** GETs one list and parses its lines into candidates tagged with the list's kind (BL, WL, reserve). */
suspend fun fetchMirror(vm: ProxyMonitorViewModel, source: MonitorSource): List<VlessCandidate> =
    withContext(Dispatchers.IO) {
        vm.httpClient.newCall(Request.Builder().url(source.url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} from ${source.url}")
            vm.parseLinkLines(response.body?.string().orEmpty())
                .mapNotNull { vm.parseCandidate(it, source.category.prefix) }
        }
    }

/** TLS handshake time in ms (PingServerCoroutine variant 1), null when the handshake fails. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
suspend fun pingVlessCandidate(candidate: VlessCandidate, warmupReachableHosts: Set<String>?): Long? =
    withContext(Dispatchers.IO, PingServerCoroutine(candidate, null, 1) as suspend CoroutineScope.() -> Long?)

/** The host's flag, cached in the resolver: runs androidx.lifecycle.u_2 kind 14. */
@Suppress("UNCHECKED_CAST")
suspend fun flagOf(host: String, vm: ProxyMonitorViewModel): String =
    coroutineScope(androidx.lifecycle.u_2(vm.countryResolver, host, null, 14) as suspend CoroutineScope.() -> Any?) as String

/** Pings every candidate in parallel, at most [PING_PARALLELISM] at once, keeping the list order. */
suspend fun CoroutineScope.pingAll(candidates: List<VlessCandidate>, vm: ProxyMonitorViewModel): List<PingResult> {
    val permits = Semaphore(PING_PARALLELISM)
    return candidates.map { candidate -> async { permits.withPermit { pingTask(Mutex(), vm, candidate) } } }.awaitAll()
}

private const val PING_PARALLELISM = 16
