/*
 * Turns saved proxy URLs into pinged items one at a time, dropping any URL that fails to parse or
 * ping.
 */
package app.proxy2

import com.boardgames.bd.mtproto.data.Proxy

suspend fun ProxyViewModel.parseUrls(urls: Set<String>): List<ProxyItem> {
    val list = ArrayList<ProxyItem>()
    for (url in urls) {
        val item = Proxy.fromUrl(url)
            ?.let { pingProxy(it) }
        if (item != null) {
            list.add(item)
        }
    }
    return list
}
