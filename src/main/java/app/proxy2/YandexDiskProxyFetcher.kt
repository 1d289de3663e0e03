package app.proxy2

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Yandex Disk backup fetcher.
 *
 * Resolves the download link of a public Yandex Disk resource, downloads the
 * JSON array of proxies behind it and delivers it via [publishProxyList].
 */
suspend fun ProxyViewModel.fetchFromYandexDisk() {
    try {
        // A run points the resource request at this machine with -Dmtproto.yandex_disk_url.
        val resourceRequest = Request.Builder()
            .url(System.getProperty("mtproto.yandex_disk_url", "https://cloud-api.yandex.net/v1/disk/public/resources/download?public_key=https://disk.yandex.ru/d/SHARE_KEY_PLACEHOLDER"))
            .build()

        // Any failure or missing field returns without publishing, so the previously published
        // list stays in place.
        httpClient.newCall(resourceRequest).execute().use { response ->
            if (!response.isSuccessful) return
            val resInfo = JSONObject(response.body?.string() ?: return)
            val downloadUrl = resInfo.optString("href")
            // optString yields a blank value when "href" is absent, so there is no link to follow.
            if (downloadUrl.isBlank()) return

            // The resource response stays open while the list itself is downloaded.
            val dataRequest = Request.Builder().url(downloadUrl).build()
            httpClient.newCall(dataRequest).execute().use { dataResponse ->
                if (!dataResponse.isSuccessful) return
                val json = JSONArray(dataResponse.body?.string() ?: return)
                // Blank entries are dropped; the rest keep their array order.
                val proxies = (0 until json.length())
                    .mapNotNull { i ->
                        val s = json.optString(i)
                        if (s.isNotBlank()) s else null
                    }
                // An empty result publishes nothing.
                if (proxies.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        publishProxyList(proxies, ProxyListSource.FETCH_YANDEX_DISK)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Errors are only logged; the caller sees a normal return.
        Log.e("ProxyViewModel", "Error fetching Yandex backup: ${e.message}")
    }
}
