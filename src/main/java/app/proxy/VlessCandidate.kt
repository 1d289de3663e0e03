/*
 * A server entry taken from a URI, with no ping; the list tag defaults to null.
 */
package app.proxy

data class VlessCandidate(
    @JvmField val host: String,
    @JvmField val port: Int,
    val remark: String?,
    @JvmField val sni: String?,
    val rawUri: String,
    val protocolType: app.proxy.ProxyType,
    val listTag: String? = null
)
