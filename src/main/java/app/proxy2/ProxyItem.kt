/*
 * Displayed proxy entry; resolveProxy sets id to the raw URL and ping to -1.
 */
package app.proxy2

data class ProxyItem(
    val id: String,
    val host: String,
    val port: Int,
    val ping: Int,
    val country: String,
    val countryCode: String,
    val secret: String,
    val isManual: Boolean,
    val isLocalFallback: Boolean = false
)
