/*
 * Builds a ProxyItem from a parsed Proxy, looking up the country on the IO dispatcher. It uses the
 * host as the name when no country is found and leaves the ping at -1.
 */
package app.proxy2

import com.boardgames.bd.mtproto.data.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProxyViewModel.resolveProxy(proxy: Proxy, isManual: Boolean, isLocalFallback: Boolean = false): ProxyItem {

    val (country, countryCode) = withContext(Dispatchers.IO) { countryResolver.resolve(proxy.host) }



    val finalName = if (country.isNotBlank()) country else proxy.host

    // Webproxy links are always marked manual, even when isManual is false.
    val tgWebProxy = proxy.rawUrl.startsWith("tg://webproxy", true) || proxy.rawUrl.startsWith("webproxy?", true)



    return ProxyItem(

        id = proxy.rawUrl,

        host = proxy.host,

        port = proxy.port,

        ping = -1,

        country = finalName,

        countryCode = countryCode.orEmpty(),

        secret = proxy.secret,

        isManual = isManual || tgWebProxy,

        isLocalFallback = isLocalFallback

    )

}
