/*
 * Holds the proxy screen's state as LiveData the UI observes, and keeps SharedPreferences caches
 * for the raw list, a display cache, history, favourites and manual URLs. At construction the
 * first init block reloads manually added URLs and the last fetch time, and the second launches
 * the startup load. Downloading, parsing, pinging and publishing go through helpers that take this
 * view model and read its internal fields and caches. Results come back through postValue, so they
 * may be posted from IO threads, and each list is merged with cachedProxies by filterProxies
 * before it is shown.
 */
package app.proxy2

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.boardgames.bd.mtproto.data.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import flags.CountryFlagResolver

class ProxyViewModel(application: Application) : AndroidViewModel(application) {

    val proxiesLive = MutableLiveData<List<ProxyItem>>(emptyList())
    val historyLive = MutableLiveData<List<ProxyItem>>(emptyList())
    val loadingLive = MutableLiveData(false)
    val lastFetchTimeLive = MutableLiveData<Long?>()
    val refreshingLive = MutableLiveData(false)
    val fetchDoneLive = MutableLiveData(false)
    val sourceLive = MutableLiveData<List<ProxyItem>>(emptyList())
    val stateLive = MutableLiveData(ProxyTier.UNKNOWN)
    val mirrorPingLive = MutableLiveData<Long?>()
    val mirrorReachableLive = MutableLiveData<Boolean?>()
    val proxyCountLive = MutableLiveData(0)
    val reachableCountLive = MutableLiveData(0)
    val favoritesLive = MutableLiveData<List<ProxyItem>>(emptyList())
    val busyLive = MutableLiveData(false)
    val totalCountLive = MutableLiveData(0)

    /**
     * One private preferences file backs every cache, timestamp and list this class persists.
     */
    val prefs = application.getSharedPreferences("mtproto_prefs", Context.MODE_PRIVATE)

    private val onboardingSeenKey = "onboarding_seen"
    internal val lastFetchTimeKey = "last_fetch_time"
    internal val rawListKey = "last_raw_list"
    internal val favoritesKey = "favorites"
    internal val manualFetchTimeKey = "manual_fetch_time"
    /**
     * Six hours, or 21,600,000 ms; isCacheFresh treats a raw list of that age or older as stale.
     */
    internal val cacheTtlMillis = 6L * 60L * 60L * 1000L

    internal val countryResolver: CountryFlagResolver =
        CountryFlagResolver(application)

    internal val lock = Any()
    /**
     * Starts as bundledProxies and may be reassigned, since it is a var.
     */
    internal var mirrorUrls = bundledProxies
    private var isFetching = false
    /**
     * Read by clearDisplayCache: while it is false, clearing the display cache also forces a
     * reload.
     */
    internal var cacheRefreshed = false
    /**
     * Makes clearDisplayCache act only on its first call for this view model.
     */
    internal var displayCacheCleared = false
    /**
     * Guards loadDisplayCacheOnce; it is set before any suspension, so a second call returns at
     * once even while the first is still running.
     */
    private var displayCacheLoaded = false
    internal var whitelistActive = false
    /**
     * One Mutex per proxy id, created on first use, so two pings of the same proxy never overlap;
     * entries are never removed here.
     */
    private val pingLocks = ConcurrentHashMap<String, Mutex>()

    // The mirror chain's lists; a run points them at this machine with -Dmtproto.remote_source_url,
    // -Dmtproto.source_url and -Dmtproto.fallback_source_url.
    internal val remoteSourceUrls = listOf(
        System.getProperty("mtproto.remote_source_url", "https://storage.example/proxy-list.json")
    )

    /**
     * The system property replaces the default entry, and listOfNotNull drops any entry that comes
     * out null.
     */
    internal val sourceUrls = listOfNotNull(
        System.getProperty("mtproto.source_url", "https://github.example/proxy-lists/raw/main/all_proxies.txt"),
        "".ifBlank { null }
    )

    /**
     * Empty unless the fallback system property is set.
     */
    internal val fallbackSourceUrls = listOfNotNull<String>(System.getProperty("mtproto.fallback_source_url"))

    /**
     * Consulted by filterProxies: when it is non-empty, its entries are appended to every list
     * posted to proxiesLive.
     */
    internal var cachedProxies: List<ProxyItem> = emptyList()

    /**
     * Short timeouts, 3 s to connect and 6 s to read or write, make an unreachable host fail
     * within seconds.
     */
    @JvmField
    internal val httpClient = OkHttpClient.Builder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(6, TimeUnit.SECONDS)
        .writeTimeout(6, TimeUnit.SECONDS)
        .build()

    init {
        // Saved manual URLs are reloaded with persist off, so startup does not write them back.
        val manualUrls = loadManualUrls()
        if (manualUrls.isNotEmpty()) {
            refreshProxies(manualUrls, false)
        }
        val lastFetch = prefs.getLong(lastFetchTimeKey, 0L)
        // A stored 0 means no fetch has ever been recorded, and it is shown as null.
        lastFetchTimeLive.value = if (lastFetch > 0L) lastFetch else null
    }

    /**
     * Property initializers and init blocks run top to bottom, so this launch comes after every
     * field the startup load reads.
     */
    init {
        viewModelScope.launch { loadStartup() }
    }

    fun setWhitelistActive(active: Boolean) {
        whitelistActive = active
    }

    /** Runs once per view model: shows the display cache, then loads the list (downloading when stale). */
    suspend fun loadDisplayCacheOnce() {
        if (displayCacheLoaded) return
        displayCacheLoaded = true
        // The display cache is read only when nothing is shown yet, so a list already on screen is
        // not replaced by older data.
        if (proxiesLive.value.isNullOrEmpty()) loadDisplayCache()
        loadProxies(force = false)
    }

    /**
     * Each call builds a new ProxyDownloader over this view model, so no downloader state is kept
     * between calls.
     */
    internal suspend fun downloadYandex(): Pair<String, ProxyTier> = ProxyDownloader(this).downloadYandex()

    internal suspend fun downloadAll(): Pair<String, ProxyTier> = ProxyDownloader(this).downloadAll()

    /**
     * Reads the manual URL list under one key that may hold a string set or a string. It tries the
     * set first and then parses the string.
     */
    internal fun loadManualUrls(): List<String> {
        // getStringSet throws ClassCastException when the key holds a String, and runCatching
        // turns that into null.
        val set = runCatching {
            prefs.getStringSet("manual_proxy_urls_cache", emptySet()) ?: emptySet()
        }.getOrNull()
        if (!set.isNullOrEmpty()) {
            val urls = set.mapNotNull { it.trim().ifBlank { null } }
            if (urls.isNotEmpty()) {
                // Rewrites the set under the same key as a JSON string, so later reads take the
                // string path.
                saveManualUrls(urls)
                return urls
            }
        }
        val stored = prefs.getString("manual_proxy_urls_cache", null)
        return if (stored.isNullOrBlank()) {
            emptyList()
        } else {
            val parsed = extractProxyLinks(stored)
            if (parsed.isNotEmpty()) {
                parsed
            } else {
                // Used when no proxy links can be extracted from the text: it is read as a JSON
                // array of strings, and malformed JSON gives an empty list.
                runCatching {
                    val json = JSONArray(stored)
                    val urls = buildList {
                        for (i in 0 until json.length()) {
                            val value = json.optString(i).trim()
                            if (value.isNotBlank()) {
                                add(value)
                            }
                        }
                    }
                    urls
                }.getOrDefault(emptyList())
            }
        }
    }

    internal fun saveManualUrls(urls: List<String>) {
        // Order is kept and the first copy wins; for example [" a ", "a", ""] becomes ["a"].
        val cleaned = urls
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .distinct()
        if (cleaned.isEmpty()) {
            // An empty cleaned list removes the key, so loadManualUrls then returns an empty list.
            prefs.edit().remove("manual_proxy_urls_cache").apply()
            return
        }
        val json = JSONArray(cleaned).toString()
        prefs.edit().putString("manual_proxy_urls_cache", json).apply()
    }

    /**
     * Returns true only when it posted a non-empty list. It tries the JSON display cache first and
     * falls back to the saved raw list.
     */
    suspend fun loadDisplayCache(): Boolean {
        val cached = prefs.getString("proxy_display_cache", null)
        if (!cached.isNullOrBlank()) {
            // Unparsable display JSON returns false at once, without trying the raw list.
            val array = runCatching { JSONArray(cached) }.getOrNull() ?: return false
            val items = buildList {
                for (i in 0 until array.length()) {
                    val entry = array.optJSONObject(i) ?: continue
                    val id = entry.optString("id").ifBlank { null } ?: continue
                    val host = entry.optString("host").ifBlank { null } ?: continue
                    // A missing port reads as -1, so that entry is skipped, like one with a blank
                    // id or host.
                    val port = entry.optInt("port", -1).takeIf { it >= 0 } ?: continue
                    val ping = entry.optInt("ping", -1)
                    val countryValue = entry.optString("country").ifBlank { null }
                    val item = ProxyItem(
                        id = id,
                        host = host,
                        port = port,
                        ping = ping,
                        country = countryValue ?: host,
                        countryCode = entry.optString("countryCode", ""),
                        secret = entry.optString("secret", ""),
                        isManual = entry.optBoolean("isManual", false)
                    )
                    add(item)
                }
            }
            if (items.isNotEmpty()) {
                proxiesLive.postValue(items)
                updateCounts(items)
                return true
            }
        }
        val raw = prefs.getString(rawListKey, null) ?: return false
        val result = parseRawList(raw)
        if (result.items.isEmpty()) return false
        val filtered = filterProxies(proxiesLive, result.items)
        proxiesLive.postValue(filtered)
        totalCountLive.postValue(result.candidateCount)
        updateCounts(filtered)
        return true
    }

    private suspend fun restoreDisplayCache() {
        loadDisplayCache()
    }

    internal fun saveDisplayCache(items: List<ProxyItem>) {
        // An empty list leaves the previous cache in place rather than clearing it.
        if (items.isEmpty()) return
        val array = JSONArray()
        for (item in items) {
            array.put(JSONObject().apply {
                put("id", item.id)
                put("host", item.host)
                put("port", item.port)
                put("ping", item.ping)
                put("country", item.country)
                put("countryCode", item.countryCode)
                put("secret", item.secret)
                put("isManual", item.isManual)
            })
        }
        prefs.edit().putString("proxy_display_cache", array.toString()).apply()
    }

    /**
     * Merges cachedProxies into a new result for proxiesLive, and returns rawItems unchanged for
     * any other target or when the cache is empty. Raw items whose id is already cached are
     * dropped, except ids with the webproxy prefix checked below. For example, with cache {A, B}
     * and raw {B, C}, the result is [C, A, B].
     */
    internal fun filterProxies(
        target: MutableLiveData<List<ProxyItem>>,
        rawItems: List<ProxyItem>
    ): List<ProxyItem> {
        if (target != proxiesLive || cachedProxies.isEmpty()) {
            return rawItems
        }
        val existing = cachedProxies
            .distinctBy { it.id }
            .map { it.copy(isManual = false) }
        val existingIds = existing.map { it.id }.toHashSet()
        val filtered = rawItems
            .filterNot { it.id in existingIds && !it.id.startsWith("tg://webproxy", true) }
            .distinctBy { it.id }
        // distinctBy keeps the first copy, so a kept webproxy raw item wins over the cached entry
        // with the same id.
        return (filtered + existing).distinctBy { it.id }
    }

    private fun refreshProxies(urls: List<String>, persist: Boolean = true) {
        // Launches and returns at once; callers do not wait for the load.
        viewModelScope.launch { loadProxies(urls, persist) }
    }

    internal fun applyFetchResult(
        result: ParsedProxies,
        force: Boolean
    ): Boolean {
        // An empty result returns false and leaves every LiveData untouched.
        if (result.items.isEmpty()) return false
        val filtered = filterProxies(proxiesLive, result.items)
        proxiesLive.postValue(filtered)
        totalCountLive.postValue(result.candidateCount)
        updateCounts(filtered)
        // Counts are posted before the launched update runs, and the method returns true without
        // waiting for it.
        viewModelScope.launch { updateProxies(filtered, result, force) }
        return true
    }

    private suspend fun updateProxyList(
        items: List<ProxyItem>,
        save: Boolean,
        target: MutableLiveData<List<ProxyItem>> = proxiesLive,
        totalCount: Int? = null,
        append: Boolean = false,
        recheck: Boolean = false
    ) = withContext(Dispatchers.IO) {
        runProxyListUpdate(recheck, items, target, append, save, totalCount)
    }

    suspend fun loadHistory() {
        // The history is a JSON array of proxy links in newest-first order, as written by
        // addToHistory.
        val cached = prefs.getString("history_list", null) ?: return
        runCatching {
            val json = JSONArray(cached)
            val items = buildList {
                for (i in 0 until json.length()) {
                    val link = json.optString(i)
                    // Links that Proxy.fromUrl cannot parse are skipped.
                    val proxy = Proxy.fromUrl(link) ?: continue
                    // Entries are resolved one after another (ping still -1) before anything is
                    // posted; ProxyListPublisher pings them afterwards.
                    add(pingProxy(proxy))
                }
            }
            historyLive.postValue(items)
            viewModelScope.launch { publishProxyList(items, ProxyListSource.RESTORE_HISTORY) }
        }.onFailure { error ->
            Log.e("ProxyViewModel", "Failed to load history", error)
        }
    }

    fun addToHistory(item: ProxyItem) {
        val current = historyLive.value ?: emptyList()
        val updatedHistory = current
            .filterNot { it.id == item.id }
            .let { listOf(item) + it }
        // setValue, not postValue, so this must be called on the main thread.
        historyLive.value = updatedHistory

        // Only ids are persisted, in the new order with this item first.
        val json = JSONArray()
        updatedHistory.forEach { json.put(it.id) }
        prefs.edit().putString("history_list", json.toString()).apply()

        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = androidx.lifecycle.u_2(this, updatedHistory, null, 11) as suspend CoroutineScope.() -> Unit)
    }

    fun toggleFavorite(item: ProxyItem) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = androidx.lifecycle.u_2(this, item, null, 13) as suspend CoroutineScope.() -> Unit)
    }

    fun startYandexDiskFetch() {
        // The Yandex Disk fetch runs on the IO dispatcher.
        viewModelScope.launch(Dispatchers.IO) { fetchFromYandexDisk() }
    }

    @Suppress("UNCHECKED_CAST")
    internal suspend fun fetchFromUrl(url: String) =
        withContext(Dispatchers.IO, UrlFetchCoroutine(url, this, null) as suspend CoroutineScope.() -> FetchResult)

    internal suspend fun loadRawListInBackground() =
        withContext(Dispatchers.IO) { loadRawList() }

    suspend fun parseRawList(raw: String): ParsedProxies =
        withContext(Dispatchers.IO) { parseRawListItems(raw) }

    fun isCacheFresh(): Boolean {
        // Fresh only when a fetch time exists, it is under six hours old and the saved raw list
        // still yields links. For example, a fetch 5 h ago gives 18,000,000 ms, which is below
        // 21,600,000, so the cache is fresh; at exactly 6 h it is stale.
        val lastFetch = prefs.getLong(lastFetchTimeKey, 0L)
        if (lastFetch <= 0L) return false
        if (System.currentTimeMillis() - lastFetch >= cacheTtlMillis) return false
        val cached = prefs.getString(rawListKey, null) ?: return false
        return extractProxyLinks(cached).isNotEmpty()
    }

    fun clearDisplayCache() {
        if (displayCacheCleared) return
        prefs.edit().remove("proxy_display_cache").apply()
        displayCacheCleared = true
        if (!cacheRefreshed) {
            viewModelScope.launch { loadProxies(true) }
        }
    }

    fun isFavorite(item: ProxyItem): Boolean {
        // Reads the stored id set on each call, so it reflects the latest saved favourites.
        val ids = prefs.getStringSet(favoritesKey, emptySet())
            ?: emptySet()
        return ids.contains(item.id)
    }

    // Ranks by port 443 and an "ee" secret prefix; lower is better.
    fun classifyProxy(item: ProxyItem): Int {
        val is443 = item.port == 443
        val isEE = item.secret.startsWith("ee", true)
        // The prefix check ignores case: port 443 with an "EE" secret ranks 0, while port 8443
        // with a "dd" secret ranks 3.
        return when {
            is443 && isEE -> 0
            is443 -> 1
            isEE -> 2
            else -> 3
        }
    }

    internal fun classifyPing(ping: Int): Int {
        // For example, 149 gives 0, 150 and 400 give 1, 401 gives 2, and -1, the unreachable
        // marker, gives 3.
        return when {
            ping in 0..149 -> 0
            ping in 150..400 -> 1
            ping > 400 -> 2
            else -> 3
        }
    }

    internal suspend fun pingProxy(item: Proxy): ProxyItem =
        withContext(Dispatchers.IO) { resolveProxy(item, false, false) }

    /** Pings the items in parallel, as many at once as [semaphore] allows and one ping per proxy at a time. */
    internal suspend fun List<ProxyItem>.mapParallelLimitedByPing(semaphore: Semaphore): List<ProxyItem> = coroutineScope {
        map { item ->
            async { semaphore.withPermit { pingProxyLocked(pingLocks.getOrPut(item.id) { Mutex() }, item) } }
        }.awaitAll()
    }

    override fun onCleared() {
        // Releases the country resolver when the view model is destroyed.
        countryResolver.close()
    }

    internal fun saveRawList(raw: String) {
        // Keeps only the extracted proxy links, deduplicated, one per line.
        val normalized = extractProxyLinks(raw)
            .distinct()
            .joinToString("\n")
        // When no links are found nothing is saved, and the fetch time is not updated, so
        // isCacheFresh keeps its previous answer.
        if (normalized.isBlank()) {
            return
        }
        prefs.edit()
            .putLong(lastFetchTimeKey, System.currentTimeMillis())
            .putString(rawListKey, normalized)
            .apply()
    }

    /**
     * A proxy counts as reachable when its ping is 0 or more; for example, pings [120, -1, 0] give
     * 3 proxies and 2 reachable.
     */
    internal fun updateCounts(items: List<ProxyItem>) {
        proxyCountLive.postValue(items.size)
        reachableCountLive.postValue(items.count { it.ping >= 0 })
    }

    companion object {
        @JvmField
        val defaultProxyUrls = listOf(
            "tg://proxy?server=mt.proxy.example&port=8443&secret=YOUR_PROXY_SECRET"
        )
    }
}
