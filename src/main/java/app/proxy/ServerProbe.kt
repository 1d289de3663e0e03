/*
 * Turns ping results into display items and publishes them to the view model. Duplicates are
 * removed first. Reachable servers are ordered before unreachable ones, then allowed hosts before
 * others, then by latency. Results above 600 ms are dropped, and each remaining entry gets a short
 * name, a mobile marker and a flag.
 */
package app.proxy

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale

suspend fun probeServers(
    servers: List<PingResult>,
    vm: ProxyMonitorViewModel,
    homeHosts: Set<String>,
): List<MonitorItem> {
    val deduped = servers
        .distinctBy {
            // The key ignores case, and a null SNI and an all-space SNI give the same key; the
            // first result for each key is kept.
            val sniKey = it.candidate.sni?.trim()?.lowercase() ?: ""
            val hostKey = it.candidate.host.lowercase()
            val protoKey = it.candidate.protocolType.name.lowercase()
            "$hostKey:${it.candidate.port}:$sniKey:$protoKey"
        }

    // false sorts before true. Given 120 ms on a home host, 80 ms elsewhere and -1, the order is
    // 120, 80, -1. The -1 entry passes the 600 ms filter because it is negative.
    val scanned = deduped
        .sortedWith(
            compareBy<PingResult>(
                { it.pingMs < 0 },
                { !vm.matchesAllowedHost(it.candidate, homeHosts) },
                { it.pingMs },
            )
        )
        .filter { it.pingMs <= 600L }

    return scanned.map {
        val candidate = it.candidate
        val name = candidate.remark?.takeIf { r -> r.isNotBlank() }
            ?: candidate.sni?.takeIf { r -> r.isNotBlank() }
            ?: candidate.host

        val sni = candidate.sni
        // An entry is marked mobile when its lowercased SNI ends with any suffix in
        // allowedDomains.
        val isMobile = sni != null && ProxyMonitorViewModel.allowedDomains.any { suffix ->
            sni.lowercase(Locale.getDefault()).endsWith(suffix)
        }

        val flag = withContext(Dispatchers.IO) {
            flagOf(candidate.host, vm)
        }

        // Shorten the display name: a purely numeric first label (such as an IP) keeps at most 4 characters,
        // any other name at most 6
        val trimmedName = name.trim()
        val firstLabel = trimmedName.substringBefore('.')
        val cleanName = if (firstLabel.all { c -> c.isDigit() } && firstLabel.isNotBlank()) {
            firstLabel.take(4) + "..."
        } else if (trimmedName.length > 6) {
            trimmedName.take(6) + "..."
        } else {
            trimmedName
        }

        // isHome repeats the allowed-host check that was used for sorting.
        MonitorItem(
            host = candidate.host,
            port = candidate.port,
            displayName = cleanName,
            sni = candidate.sni,
            pingMs = it.pingMs,
            isHome = vm.matchesAllowedHost(candidate, homeHosts),
            isMobile = isMobile,
            rawUri = candidate.rawUri,
            protocolType = candidate.protocolType,
            listTag = candidate.listTag,
            flagEmoji = flag
        )
    }.also { vm.publishEntries(it) }
}
