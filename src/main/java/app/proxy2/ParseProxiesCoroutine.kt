/*
 * Parses raw text into proxy URLs and drops unparsable and duplicate ones by raw URL, then pings
 * each remaining proxy; candidateCount counts URLs before dropping.
 */
package app.proxy2

import com.boardgames.bd.mtproto.data.Proxy

suspend fun ProxyViewModel.parseRawListItems(raw: String): ParsedProxies {
    val urls = ProxyParser.parseProxies(raw)
    val unique = urls.mapNotNull { Proxy.fromUrl(it) }.distinctBy { it.rawUrl }
    return ParsedProxies(
        candidateCount = urls.size,
        items = unique.map { pingProxy(it) }
    )
}
