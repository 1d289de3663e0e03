package app.proxy2

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONArray
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Yandex Cloud manual proxy fetcher.
 *
 * Download JSON list of proxies from Yandex Cloud Storage, cache it locally,
 * and deliver it via [publishProxyList] with the `FETCH_YANDEX_CLOUD` source
 * tag. If Yandex Cloud fails, [startYandexDiskFetch] is called.
 *
 * Also pulls a Firebase Remote Config "manual_proxy_urls" value FIRST and uses
 * it when it holds a non-empty list.
 */
suspend fun ProxyViewModel.fetchFromYandexCloud() {
    try {
        // 0) Firebase Remote Config — preferred if reachable.
        val remoteProxies = try {
            val remoteJson = FirebaseRemoteConfig.getInstance()
                .getString("manual_proxy_urls")
            // A blank value, "[]" or any value containing "default" counts as unset and falls
            // through to the cached list.
            if (!remoteJson.isBlank() &&
                remoteJson != "[]" &&
                !remoteJson.contains("default")
            ) {
                val json = JSONArray(remoteJson)
                val proxies = (0 until json.length())
                    .mapNotNull { i ->
                        val s = json.optString(i)
                        if (s.isNotBlank()) s else null
                    }
                // A list with no non-blank entries becomes null, so it falls through as well.
                proxies.takeIf { it.isNotEmpty() }
            } else null
        } catch (e: Exception) {
            // A failure here only falls through to the cache; it never reaches the outer catch or
            // startYandexDiskFetch().
            Log.w("ProxyViewModel", "Firebase Remote Config manual proxies blocked or failed, trying Yandex Cloud...", e)
            null
        }

        if (!remoteProxies.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                publishProxyList(remoteProxies, ProxyListSource.FETCH_FIREBASE)
            }
            return
        }

        // 1) Cached YC list (1h window). Skip the network round-trip if we have
        // a recent cache.
        val cachedYcProxies = loadManualUrls()
        // With no stored time, 0 makes the age huge, so the cache counts as stale.
        val lastFetchTime = prefs.getLong(manualFetchTimeKey, 0)
        val oneHour = 60 * 60 * 1000L
        val now = System.currentTimeMillis()

        // This needs both a non-empty cache and an age under 3,600,000 ms. A save 59 minutes ago
        // is reused; one 61 minutes ago is refetched.
        if (cachedYcProxies.isNotEmpty() && (now - lastFetchTime) < oneHour) {
            withContext(Dispatchers.Main) {
                publishProxyList(cachedYcProxies, ProxyListSource.RESTORE_FAVORITES)
            }
            return
        }

        // 2) Live fetch from Yandex Cloud Storage (a run points it at this machine with -Dmtproto.yandex_cloud_url).
        val request = Request.Builder().url(System.getProperty("mtproto.yandex_cloud_url", "https://storage.yandexcloud.net/example-bucket/proxies.json")).build()
        httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                // Each failure below calls startYandexDiskFetch() and leaves the cache and timestamp untouched.
                startYandexDiskFetch()
                return
            }

            val jsonString = response.body?.string()
            if (jsonString.isNullOrBlank()) {
                startYandexDiskFetch()
                return
            }

            // Malformed JSON throws here and reaches the outer catch, which also calls startYandexDiskFetch().
            val json = JSONArray(jsonString)
            val proxies = (0 until json.length())
                .mapNotNull { i ->
                    val s = json.optString(i)
                    if (s.isNotBlank()) s else null
                }

            if (proxies.isEmpty()) {
                startYandexDiskFetch()
                return
            }

            saveManualUrls(proxies)
            // The timestamp is written only after a non-empty list has been saved.
            prefs.edit().putLong(manualFetchTimeKey, System.currentTimeMillis()).apply()
            withContext(Dispatchers.Main) {
                publishProxyList(proxies, ProxyListSource.FETCH_YANDEX_CLOUD)
            }
        }
    } catch (e: Exception) {
        // Yandex Cloud fetch failed — fall back via startYandexDiskFetch().
        Log.e("ProxyViewModel", "Error fetching Yandex Cloud: ${e.message}, trying Yandex Disk...")
        startYandexDiskFetch()
    }
}
