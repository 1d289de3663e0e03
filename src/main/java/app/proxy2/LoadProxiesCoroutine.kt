/*
 * Fills the proxy list shown by ProxyViewModel, first from the stored raw list and then, when
 * forced or when the cache is stale and the TTL has elapsed, from a download. A download takes a
 * remote config URL list in normal mode and the whitelist source otherwise. A successful download
 * is saved, filtered and posted to the LiveData fields, then handed to updateProxies and
 * fetchProxies. If nothing is downloaded, the list already shown is refreshed or reloaded from
 * cache. cacheRefreshed is set for the duration of the call.
 */
package app.proxy2

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the proxy list from the display cache and, when forced or the cache has expired, from the network. */
internal suspend fun ProxyViewModel.loadProxies(force: Boolean) {
    // The finally block resets this flag even when a download or parse throws.
    cacheRefreshed = true
    try {
        // Load display cache first so UI has data immediately if network fails
        if (proxiesLive.value.isNullOrEmpty()) {
            loadRawListInBackground()?.takeIf { it.items.isNotEmpty() }?.let { applyFetchResult(it, true) }
        }

        // A missing fetch timestamp defaults to 0, so the elapsed time is the full epoch time and
        // passes the TTL check.
        val shouldDownload = force ||
            (!isCacheFresh() && System.currentTimeMillis() - prefs.getLong(lastFetchTimeKey, 0) >= cacheTtlMillis)

        if (shouldDownload) {
            val download = if (whitelistActive) {
                withContext(Dispatchers.IO) { downloadYandex() }
            } else {
                val remoteUrls = try {
                    val value = FirebaseRemoteConfig.getInstance().getString("proxy_urls")
                    // Blank, "[]" or values containing "default" count as no remote list and fall
                    // back to downloadAll.
                    if (!value.isBlank() && value != "[]" && !value.contains("default")) {
                        val urls = ProxyParser.parseProxies(value)
                        // Too short a remote list is not trusted
                        if (urls.size < 10) null else urls.takeIf { it.isNotEmpty() }
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Log.w("ProxyViewModel", "Firebase Remote Config blocked or failed, trying GitHub...", e)
                    null
                }
                if (!remoteUrls.isNullOrEmpty()) {
                    // The remote URLs are joined by newlines so they take the same text path as a
                    // downloaded list, tagged PRIMARY.
                    Pair(remoteUrls.joinToString("\n"), ProxyTier.PRIMARY)
                } else {
                    withContext(Dispatchers.IO) { downloadAll() }
                }
            }

            val (text, source) = download
            // The source tier is posted even when the download came back blank.
            stateLive.postValue(source)
            if (text.isNotBlank()) {
                val now = System.currentTimeMillis()
                saveRawList(text)
                lastFetchTimeLive.postValue(now)
                val parsed = parseRawList(text)
                val items = filterProxies(proxiesLive, parsed.items)
                proxyCountLive.postValue(items.size)
                totalCountLive.postValue(parsed.candidateCount)
                proxiesLive.postValue(items)
                updateCounts(items)
                saveDisplayCache(items)
                if (items.isNotEmpty()) {
                    // updateProxies runs only when filtering left something and passes the
                    // candidate count on as the limit.
                    updateProxies(items, parsed, force = true)
                }
                if (cachedProxies.isNotEmpty()) {
                    fetchProxies(cachedProxies, false, sourceLive)
                }
                // Returning here skips the fallback block below, which would otherwise reapply the
                // old list.
                return
            } else {
                // All downloads failed — inform user and keep existing list
                Log.e("ProxyViewModel", "Failed to download proxy list from all mirrors")
                // Toasts must be shown on the main thread, so the call is posted to a main-looper
                // Handler.
                Handler(Looper.getMainLooper()).post { Toast.makeText(getApplication<Application>(), "Failed to download list", Toast.LENGTH_SHORT).show() }
            }
        }

        // Already loaded by loadRawListInBackground() - just reapply to ensure UI is current
        (proxiesLive.value ?: emptyList()).takeIf { it.isNotEmpty() }?.let { list ->
            updateCounts(list)
            if (cachedProxies.isNotEmpty()) {
                fetchProxies(cachedProxies, false, sourceLive)
            }
        } ?: run {
            // When nothing is on screen, the cache is tried again, and a successful
            // applyFetchResult ends the call.
            val cached = loadRawListInBackground()
            if (cached != null) {
                if (applyFetchResult(cached, true)) return
            } else {
                Log.d("ProxyViewModel", "loadProxies: no valid cache available")
            }
            // If no usable cache was applied, the list and both counts are reset to empty.
            proxiesLive.postValue(emptyList())
            proxyCountLive.postValue(0)
            reachableCountLive.postValue(0)
        }
    } finally {
        cacheRefreshed = false
        displayCacheCleared = false
    }
}
