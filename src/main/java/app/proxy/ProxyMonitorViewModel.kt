/*
 * Holds a list of proxy entries for the screen, with a shorter best-first view of it, and keeps
 * that list across restarts through a JSON cache in SharedPreferences. On construction the cached
 * list is read back and published, so the screen has data before any network work. refresh()
 * starts refreshWork in viewModelScope, which runs the suspend block produced by u_2, then stores
 * its list in currentEntries and entryList and writes it back to the cache. The busy and error
 * LiveData frame each run. The parsing helpers turn vless, ss and Telegram proxy links into
 * VlessCandidate values with an optional list tag.
 */
package app.proxy

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import android.util.Log
import androidx.lifecycle.r0_2
import com.boardgames.bd.mtproto.R
import monitor.MonitorLoadBlock
import monitor.MonitorMatchBlock
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import flags.CountryFlagResolver
import java.util.Locale
import java.util.concurrent.TimeUnit

class ProxyMonitorViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Full list as last loaded or restored; topEntries is fed only through publishEntries and is a
     * filtered, capped copy.
     */
    private val entries = MutableLiveData<List<MonitorItem>>(emptyList())
    val entryList: LiveData<List<MonitorItem>> = entries
    private val sortedEntries = MutableLiveData<List<MonitorItem>>(emptyList())
    val topEntries: LiveData<List<MonitorItem>> = sortedEntries

    /**
     * Also the guard that refresh() checks, so only one refresh runs at a time.
     */
    private val refreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = refreshing
    /**
     * An empty string means there is no error to show.
     */
    private val errorMessage = MutableLiveData("")
    val errorText: LiveData<String> = errorMessage
    /**
     * callTimeout bounds the whole call, from connect through reading the body, to 8 seconds.
     */
    val httpClient = OkHttpClient.Builder().callTimeout(8, TimeUnit.SECONDS).build()

    /**
     * Plain copy of the last list, readable without observing LiveData; it is set together with
     * entries.
     */
    var currentEntries: List<MonitorItem> = emptyList()

    private val cachePrefs = application.getSharedPreferences("vless_monitor_cache", Context.MODE_PRIVATE)
    val statePrefs = application.getSharedPreferences("app_state", Context.MODE_PRIVATE)

    val countryResolver = CountryFlagResolver(application)

    /**
     * Read once at construction, so later writes to the preference are not seen until this field
     * is reassigned.
     */
    var whitelistMode = statePrefs.getBoolean("is_whitelist_mode", false)

    init {
        // The cache is a JSON array of objects with the same keys that saveEntries writes.
        val cachedJson = cachePrefs.getString(KEY_CACHED_ENTRIES, null)
        val cached = cachedJson
            ?.takeIf { it.isNotBlank() }
            ?.let {
                // Malformed JSON makes runCatching yield null, which orEmpty turns into an empty
                // list, so a corrupt cache behaves like no cache.
                runCatching {
                    val array = JSONArray(it)
                    buildList {
                        for (index in 0 until array.length()) {
                            // Elements that are not objects are skipped rather than failing the
                            // whole list.
                            val entry = array.optJSONObject(index) ?: continue
                            // Missing keys fall back to defaults: pingMs becomes 0, an unknown
                            // protocolType name becomes VLESS, and flagEmoji becomes the globe.
                            add(
                                MonitorItem(
                                    host = entry.optString("host"),
                                    port = entry.optInt("port"),
                                    displayName = entry.optString("displayName"),
                                    sni = entry.optString("sni", null),
                                    pingMs = entry.optLong("pingMs"),
                                    isHome = entry.optBoolean("isHome"),
                                    isMobile = entry.optBoolean("isMobile"),
                                    rawUri = entry.optString("rawUri"),
                                    protocolType = runCatching { ProxyType.valueOf(entry.optString("protocolType")) }.getOrDefault(ProxyType.VLESS),
                                    listTag = entry.optString("listTag", null),
                                    flagEmoji = entry.optString("flagEmoji", "🌐")
                                )
                            )
                        }
                    }
                }.getOrNull()
            }
            .orEmpty()

        // With no cached entries the LiveData keep their initial empty lists.
        if (cached.isNotEmpty()) {
            currentEntries = cached
            entries.value = cached
            publishEntries(cached)
        }
    }

    override fun onCleared() { countryResolver.close() }

    /**
     * viewModelScope runs on Dispatchers.Main.immediate, so when refresh() is called on the main
     * thread refreshWork sets refreshing to true before launch returns, and a second immediate
     * call is rejected.
     */
    fun refresh() { if (refreshing.value == true) return; viewModelScope.launch { refreshWork() } }

    val context: Context get() = getApplication()

    /**
     * Runs androidx.lifecycle.u_2 kind 10 (download and parse, home hosts, parallel TLS ping,
     * dedupe/sort/match) and the tail it leaves to its caller: post and cache the list, end the busy
     * state, show a failure.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun refreshWork() {
        // Set before any suspension so refresh() sees the busy state, and any old error text is
        // cleared for this run.
        refreshing.value = true
        errorMessage.value = ""
        try {
            // The casts are unchecked; if the block returns something other than a list, the
            // ClassCastException is caught below and shown as a refresh failure.
            val list = coroutineScope(androidx.lifecycle.u_2(this, null, 10) as suspend CoroutineScope.() -> Any?) as List<MonitorItem>
            currentEntries = list
            entries.value = list
            // The cache is rewritten only after a successful run, so a failed refresh leaves the
            // previous cache intact.
            saveEntries(list)
        } catch (e: CancellationException) {
            // Cancellation, for example when the scope ends in onCleared, is rethrown so it is not
            // reported as an error.
            throw e
        } catch (e: Exception) {
            // The last list stays on screen; the message replaces the empty text.
            Log.w("VlessMonitorViewModel", "Refresh failed", e)
            errorMessage.value = context.getString(R.string.vless_monitor_error)
        } finally {
            // Runs on success, failure and cancellation alike, so the busy state cannot stay stuck
            // on.
            refreshing.value = false
        }
    }

    /** True when host, SNI or remark is one of the given domains or a subdomain of one. */
    fun matchesAllowedHost(candidate: VlessCandidate, homeHosts: Set<String>): Boolean =
        listOfNotNull(candidate.host, candidate.sni, candidate.remark).any { name ->
            val lower = name.trim().lowercase(Locale.getDefault())
            // The candidate name is trimmed and lower-cased but homeHosts is used as given, so it
            // must hold lower-case entries. For example, "CDN.vk.me" matches "vk.me", but
            // "notvk.me" does not, because a dot is required before the suffix.
            homeHosts.any { lower == it || lower.endsWith(".$it") }
        }

    fun publishEntries(list: List<MonitorItem>) {
        // Entries with a negative ping are dropped. Entries whose name or SNI starts with "vk.me"
        // (any case) sort first, then all sort by ascending ping, and only 15 are kept. For
        // example, a vk.me entry at 300 ms comes before another entry at 20 ms.
        val filteredAndLimited = list.filter { it.pingMs >= 0 }
            .sortedWith(compareBy<MonitorItem> { 
                if (it.displayName.startsWith("vk.me", true) || it.sni?.startsWith("vk.me", true) == true) 0 
                else 1 
            }.thenBy { it.pingMs })
            .take(15)

        // postValue hands the value to the main thread; if several posts come before it runs, only
        // the last one is delivered.
        sortedEntries.postValue(filteredAndLimited)
    }

    private fun saveEntries(list: List<MonitorItem>) {
        val array = JSONArray().apply {
            list.forEach { item ->
                put(JSONObject().apply {
                    put("host", item.host)
                    put("port", item.port)
                    put("displayName", item.displayName)
                    // On Android, JSONObject.put with a null value removes the key, so a null sni
                    // or listTag is read back as null through optString with a null fallback.
                    put("sni", item.sni)
                    put("pingMs", item.pingMs)
                    put("isHome", item.isHome)
                    put("isMobile", item.isMobile)
                    put("rawUri", item.rawUri)
                    put("protocolType", item.protocolType.name)
                    put("listTag", item.listTag)
                    put("flagEmoji", item.flagEmoji)
                })
            }
        }
        // apply() writes asynchronously; the new value is visible to this process at once.
        cachePrefs.edit().putString(KEY_CACHED_ENTRIES, array.toString()).apply()
    }

    // Splits a link list into trimmed lines, dropping blank lines and '#' comments.
    internal fun parseLinkLines(text: String): List<String> =
        text.lines()
            .map { line -> line.trim().let { if (it.isEmpty() || it.startsWith("#")) "" else it } }
            .filter { it.isNotBlank() }

    // Parses a single vless://, ss:// or Telegram proxy link; returns null for anything else.
    internal fun parseCandidate(line: String, listTag: String?): VlessCandidate? {
        val trimmed = line.trim()
        // This repeats the filter in parseLinkLines because callers may pass raw lines directly.
        if (trimmed.isEmpty() || trimmed.startsWith("#")) return null
        val candidate = when {
            trimmed.startsWith("vless://", ignoreCase = true) -> {
                val uri = Uri.parse(trimmed)
                val host = uri.host
                // Uri.port is -1 when the link has no explicit port, so such links are rejected.
                if (host != null && uri.port != -1) {
                    // Parameters with no value map to empty strings, and getQueryParameter returns
                    // the first value of a repeated name.
                    val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
                    VlessCandidate(host, uri.port, uri.fragment, params["sni"], trimmed, ProxyType.VLESS)
                } else {
                    null
                }
            }
            trimmed.startsWith("ss://", ignoreCase = true) -> {
                val uri = Uri.parse(trimmed)
                val host = uri.host
                if (host != null && uri.port != -1) {
                    val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
                    // Shadowsocks links get no remark, and their SNI falls back to the "host"
                    // parameter.
                    VlessCandidate(host, uri.port, null, params["sni"] ?: params["host"], trimmed, ProxyType.SS)
                } else {
                    null
                }
            }
            trimmed.startsWith("tg://proxy", ignoreCase = true) ||
                trimmed.lowercase(Locale.getDefault()).startsWith("https://t.me/proxy") ||
                trimmed.lowercase(Locale.getDefault()).startsWith("http://t.me/proxy") -> run {
                val uri = Uri.parse(trimmed)
                val params = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
                // return@run leaves only the run block, so a missing server, port or secret makes
                // the whole candidate null.
                val server = params["server"]?.takeIf { it.isNotBlank() } ?: return@run null
                val port = params["port"]?.takeIf { it.isNotBlank() }?.toIntOrNull() ?: return@run null
                val secret = params["secret"]?.takeIf { it.isNotBlank() } ?: return@run null
                val user = params["user"]?.takeIf { it.isNotBlank() } ?: "Telegram"
                VlessCandidate(
                    server,
                    port,
                    user,
                    null,
                    "mtproto://proxy?server=$server&port=$port&secret=$secret",
                    ProxyType.MTProto
                )
            }
            else -> null
        }
        // The tag is attached through a copy, so every branch builds the candidate without it.
        return candidate?.copy(listTag = listTag)
    }

    /**
     * The fields follow the positional order used by the VlessCandidate calls above: host, port,
     * remark, sni, rawUri and protocolType, then an optional list tag.
     */
    data class NestedVlessCandidate(
        val host: String,
        val port: Int,
        val remark: String?,
        val sni: String?,
        val rawUri: String,
        val protocolType: ProxyType,
        val listTag: String? = null
    )

    /**
     * The defaults match the fallbacks that the cache reader uses: VLESS and the globe emoji.
     */
    data class NestedMonitorItem(
        val host: String,
        val port: Int,
        val displayName: String,
        val sni: String?,
        val pingMs: Long,
        val isHome: Boolean,
        val isMobile: Boolean,
        val rawUri: String,
        val protocolType: ProxyType = ProxyType.VLESS,
        val listTag: String? = null,
        val flagEmoji: String = "🌐"
    )

    companion object {
        /**
         * Exact lower-case domain names, for the exact-match check in matchesAllowedDomains.
         */
        val allowedDomains = setOf(
            "vk.me", "mycdn.me", "yastatic.net"
        )

        private const val KEY_CACHED_ENTRIES = "cached_entries"

        // True when the host, remark or SNI (lower-cased) is one of the given domains.
        fun matchesAllowedDomains(candidate: VlessCandidate, domains: Set<String>): Boolean {
            // Only exact matches count, with no trimming and no subdomain rule, so "cdn.vk.me"
            // does not match "vk.me" here, unlike in matchesAllowedHost.
            if (candidate.host.lowercase(Locale.getDefault()) in domains) return true
            if (candidate.remark?.let { it.lowercase(Locale.getDefault()) in domains } == true) return true
            return candidate.sni?.let { it.lowercase(Locale.getDefault()) in domains } == true
        }

        /**
         * Any parse failure yields an empty list. Elements are turned into text by optString, then
         * trimmed, and blanks are dropped: ["a", " ", 5] gives ["a", "5"].
         */
        internal fun parseStringList(text: String): List<String> = try {
            val array = JSONArray(text)
            buildList {
                for (index in 0 until array.length()) {
                    val value = array.optString(index, "").trim()
                    if (value.isNotBlank()) add(value)
                }
            }
        } catch (exception: Throwable) {
            emptyList()
        }
    }
}
