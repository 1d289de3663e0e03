/*
 * Holds one server row for the monitor list: address, names, measured ping, flags and source URI,
 * stamped with its creation time.
 */
package app.proxy

data class MonitorItem(
    val host: String,
    val port: Int,
    val displayName: String,
    val sni: String?,
    val pingMs: Long,
    val isHome: Boolean,
    val isMobile: Boolean,
    @JvmField val rawUri: String,
    @JvmField val protocolType: app.proxy.ProxyType,
    @JvmField val listTag: String?,
    val flagEmoji: String,
    val loadTimestamp: Long = System.currentTimeMillis(),
)
