package app.proxy2

import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Loads proxy lists for [ProxyViewModel], trying its sources in order. */
class ProxyDownloader(
    private val viewModel: ProxyViewModel,
) {

    /**
     * Tries the bundled mirrors first, then the remote, source and fallback URL lists in that order.
     * Returns ("", NONE) when every step fails or an exception escapes; a cancelled caller gets the
     * cancellation.
     */
    suspend fun downloadAll(): Pair<String, ProxyTier> {
        try {
            // Copies the list under the lock, so the lock is not held during the fetches and later
            // edits do not affect this pass.
            val mirrors = synchronized(viewModel.lock) { viewModel.mirrorUrls.toList() }

            if (mirrors.isNotEmpty()) {
                // All mirrors are fetched in parallel. One throwing fetch cancels the
                // others and ends in the catch below, so the URL lists are then not tried.
                val fetched = coroutineScope {
                    mirrors.map { url ->
                        async { url to viewModel.fetchFromUrl(url) }
                    }.awaitAll()
                }
                val answered = fetched.filter { (_, result) -> result.content.isNotBlank() }
                if (answered.isNotEmpty()) {
                    // Smallest elapsed time among working mirrors, e.g. 120 ms and 80 ms give 80.
                    val minPing = answered.minOf { it.second.elapsedMs }

                    viewModel.mirrorPingLive.postValue(minPing)
                    viewModel.mirrorReachableLive.postValue(true)

                    // Content from every working mirror is joined, not just the fastest.
                    val combined = answered.joinToString("\n") { it.second.content }
                    return combined to ProxyTier.PRIMARY
                }
            }

            var lastElapsedMs: Long? = null

            // Returns the first non-blank download; failed fetches are skipped, a cancellation is not.
            suspend fun scanUrls(urls: Iterable<String>, source: ProxyTier): Pair<String, ProxyTier>? {
                for (url in urls) {
                    val result = runCatching { viewModel.fetchFromUrl(url) }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: continue
                    // Holds the time of the latest completed fetch, blank or not. It is only
                    // posted when no list yields content.
                    lastElapsedMs = result.elapsedMs

                    if (result.content.isNotBlank()) {
                        viewModel.mirrorPingLive.postValue(result.elapsedMs)
                        viewModel.mirrorReachableLive.postValue(true)
                        return result.content to source
                    }
                }
                return null
            }

            scanUrls(viewModel.remoteSourceUrls, ProxyTier.SECONDARY)?.let { return it }
            scanUrls(viewModel.sourceUrls, ProxyTier.SECONDARY)?.let { return it }
            scanUrls(viewModel.fallbackSourceUrls, ProxyTier.FALLBACK)?.let { return it }

            // This is null if every fetch threw.
            viewModel.mirrorPingLive.postValue(lastElapsedMs)
            viewModel.mirrorReachableLive.postValue(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("ProxyViewModel", "Network error during download: " + e.message)
        }
        return "" to ProxyTier.NONE
    }

    /**
     * Same scan as downloadAll, but only over remoteSourceUrls.
     */
    suspend fun downloadYandex(): Pair<String, ProxyTier> {
        try {
            var lastElapsedMs: Long? = null

            // Returns the first non-blank download; failed fetches are skipped, a cancellation is not.
            suspend fun scanUrls(urls: Iterable<String>, source: ProxyTier): Pair<String, ProxyTier>? {
                for (url in urls) {
                    val result = runCatching { viewModel.fetchFromUrl(url) }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: continue
                    lastElapsedMs = result.elapsedMs

                    if (result.content.isNotBlank()) {
                        viewModel.mirrorPingLive.postValue(result.elapsedMs)
                        viewModel.mirrorReachableLive.postValue(true)
                        return result.content to source
                    }
                }
                return null
            }

            scanUrls(viewModel.remoteSourceUrls, ProxyTier.SECONDARY)?.let { return it }

            viewModel.mirrorPingLive.postValue(lastElapsedMs)
            viewModel.mirrorReachableLive.postValue(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("ProxyViewModel", "Whitelist mode: Network error during Yandex Cloud download: " + e.message)
        }
        return "" to ProxyTier.NONE
    }
}
