/*
 * Gathers VLESS candidates by building a list of source URLs and then downloading from each source
 * in turn. In whitelist mode only the built-in reserve URLs are used. Otherwise black, white and
 * reserve URL lists are read from Remote Config, and each kind falls back to its built-in
 * ConfigUrls list. Each source is fetched through fetchMirror on the IO dispatcher and the results
 * are merged in source order. Sources that fail are skipped, and the function throws only when no
 * candidates were collected at all.
 */
package app.proxy

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.util.Log
import java.io.IOException

suspend fun downloadConfigs(vm: ProxyMonitorViewModel): List<VlessCandidate> {
    // In whitelist mode only the reserve URLs are used, and Remote Config is not read.
    val sources = if (vm.whitelistMode) {
        ConfigUrls.yandexUrls.map { url -> MonitorSource(url, ListKind.RESERVE) }
    } else {
        val remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()

        // A read that throws is turned into an empty string rather than ending the download.
        val remoteBlackUrls = runCatching { remoteConfig.getString("vless_black_urls") }
            .getOrNull().orEmpty()
        val remoteWhiteUrls = runCatching { remoteConfig.getString("vless_white_urls") }
            .getOrNull().orEmpty()
        val remoteReserveUrls = runCatching { remoteConfig.getString("vless_reserve_urls") }
            .getOrNull().orEmpty()

        // Each kind falls back on its own: if only vless_white_urls yields entries, the black and
        // reserve lists still come from ConfigUrls.
        val blackUrls = ProxyMonitorViewModel.parseStringList(remoteBlackUrls).ifEmpty { ConfigUrls.blackVlessUrls }
        val whiteUrls = ProxyMonitorViewModel.parseStringList(remoteWhiteUrls).ifEmpty { ConfigUrls.whiteCidrUrls }
        val reserveUrls = ProxyMonitorViewModel.parseStringList(remoteReserveUrls).ifEmpty { ConfigUrls.yandexUrls }

        val configured = blackUrls.map { url -> MonitorSource(url, ListKind.BLACK) } + whiteUrls.map { url -> MonitorSource(url, ListKind.WHITE) } + reserveUrls.map { url -> MonitorSource(url, ListKind.RESERVE) }
        if (configured.isNotEmpty()) configured else (ConfigUrls.blackVlessUrls.map { url -> MonitorSource(url, ListKind.BLACK) } + ConfigUrls.whiteCidrUrls.map { url -> MonitorSource(url, ListKind.WHITE) } + ConfigUrls.yandexUrls.map { url -> MonitorSource(url, ListKind.RESERVE) })
    }

    val merged = mutableListOf<VlessCandidate>()
    var lastError: Throwable? = null
    // Sources are fetched one at a time. A failing source is logged and skipped, and only the
    // latest error is kept as the cause; a cancelled caller ends the loop.
    for (source in sources) {
        runCatching { withContext(Dispatchers.IO) { fetchMirror(vm, source) } }
            .onSuccess { if (it.isNotEmpty()) merged += it }
            .onFailure {
                // runCatching also catches cancellation, so it is rethrown here; otherwise a
                // cancelled caller would keep fetching the remaining sources.
                if (it is CancellationException) throw it
                Log.w("VlessMonitorViewModel", "Failed to download configs from ${source.url}", it)
                lastError = it
            }
    }
    // A source that succeeds but returns nothing adds no error, so when every source is empty the
    // cause can be null.
    if (merged.isEmpty()) throw IOException("Failed to download configs from all mirrors", lastError)
    return merged
}
