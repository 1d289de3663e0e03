package app.proxy

/**
 * An entry before pinging. The remark, sni and listTag may be null.
 */
data class VlessCandidate(
    val host: String,
    val port: Int,
    val remark: String?,
    val sni: String?,
    val rawUri: String,
    val protocolType: app.proxy.ProxyType,
    val listTag: String?
)
