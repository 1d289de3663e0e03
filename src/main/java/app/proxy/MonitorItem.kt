package app.proxy

/**
 * Items with a negative pingMs never reach the monitor list.
 */
data class MonitorItem(
    val host: String,
    val port: Int,
    val displayName: String,
    val sni: String?,
    val pingMs: Long,
    val isHome: Boolean,
    val isMobile: Boolean,
    val rawUri: String,
    val protocolType: app.proxy.ProxyType,
    val listTag: String?,
    val flagEmoji: String,
    val loadTimestamp: Long = System.currentTimeMillis(),
)
