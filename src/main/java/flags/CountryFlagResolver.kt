package flags

import android.content.Context
import java.net.Inet4Address
import java.net.InetAddress
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Resolves a proxy host to its country from the IPv4 address-range table the build ships as an asset
 * (geo-whois-asn-country-ipv4-num.csv of the npm package @ip-location-db/geo-whois-asn-country:
 * first address, last address, code, as numbers). A host name is looked up as the IPv4 address it
 * resolves to; names that don't resolve, loopback, private and unlisted addresses give the neutral answer.
 */
class CountryFlagResolver(context: Context) {
    private val appContext = context.applicationContext ?: context

    /** Flag per host, filled by the flag lookup. */
    val cache: MutableMap<String, String> = ConcurrentHashMap()

    private class Table(val starts: LongArray, val ends: LongArray, val codes: Array<String>)

    @Volatile private var ranges: Table? = null

    private fun table(): Table = ranges ?: synchronized(this) {
        ranges ?: runCatching {
            val rows = appContext.assets.open(TABLE_ASSET).bufferedReader().useLines { lines ->
                lines.mapNotNull { line ->
                    val f = line.split(',')
                    if (f.size < 3) return@mapNotNull null
                    Triple(f[0].trim().toLongOrNull() ?: return@mapNotNull null, f[1].trim().toLongOrNull() ?: return@mapNotNull null, f[2].trim().intern())
                }.toList()
            }
            Table(LongArray(rows.size) { rows[it].first }, LongArray(rows.size) { rows[it].second }, Array(rows.size) { rows[it].third })
        }.getOrDefault(Table(LongArray(0), LongArray(0), emptyArray())).also { ranges = it }
    }

    fun resolve(host: String): CountryInfo {
        val address = runCatching { InetAddress.getAllByName(host.trim()).firstOrNull { it is Inet4Address } }.getOrNull()
        if (address == null || address.isLoopbackAddress || address.isSiteLocalAddress || address.isLinkLocalAddress || address.isAnyLocalAddress) {
            return CountryInfo("", null)
        }
        val ip = address.address.fold(0L) { value, b -> value * 256 + (b.toInt() and 0xFF) }
        val t = table()
        // The rows are sorted by first address; the lookup takes the last one that starts at or before ip.
        var low = 0
        var high = t.starts.size
        while (low < high) { val mid = (low + high) ushr 1; if (t.starts[mid] <= ip) low = mid + 1 else high = mid }
        val i = low - 1
        if (i < 0 || ip > t.ends[i]) return CountryInfo("", null)
        return CountryInfo(Locale("", t.codes[i]).displayCountry, t.codes[i])
    }

    fun close() {
        cache.clear()
        ranges = null
    }

    private companion object {
        const val TABLE_ASSET = "geo-whois-asn-country-ipv4-num.csv"
    }
}
