package x4

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * Resolves a proxy host to its country from the address-range table the app ships
 * (assets/ip_country_ranges.csv: first address, last address, code, name). No network lookup:
 * host names, loopback, private and unlisted addresses give the neutral answer.
 */
class CountryFlagResolver(context: Context) {
    private val appContext = context.applicationContext ?: context

    /** Flag per host, filled by the flag lookup. */
    val cache: MutableMap<String, String> = ConcurrentHashMap()

    private class Range(val start: Long, val end: Long, val code: String, val name: String)

    @Volatile private var ranges: List<Range>? = null

    private fun table(): List<Range> = ranges ?: synchronized(this) {
        ranges ?: runCatching {
            appContext.assets.open("ip_country_ranges.csv").bufferedReader().useLines { lines ->
                lines.mapNotNull { line ->
                    val f = line.split(',').map { it.trim() }
                    if (f.size < 4 || line.startsWith("#")) return@mapNotNull null
                    val start = ipv4ToLong(f[0]) ?: return@mapNotNull null
                    val end = ipv4ToLong(f[1]) ?: return@mapNotNull null
                    Range(start, end, f[2], f[3])
                }.sortedBy { it.start }.toList()
            }
        }.getOrDefault(emptyList()).also { ranges = it }
    }

    fun resolve(host: String): CountryInfo {
        val ip = ipv4ToLong(host.trim()) ?: return CountryInfo("", null)
        val hit = table().lastOrNull { it.start <= ip }?.takeIf { ip <= it.end } ?: return CountryInfo("", null)
        return CountryInfo(hit.name, hit.code)
    }

    fun close() {
        cache.clear()
        ranges = null
    }

    private companion object {
        fun ipv4ToLong(text: String): Long? {
            val parts = text.split('.')
            if (parts.size != 4) return null
            var value = 0L
            for (p in parts) {
                val n = p.toIntOrNull()?.takeIf { it in 0..255 && p.length in 1..3 } ?: return null
                value = value * 256 + n
            }
            return value
        }
    }
}
