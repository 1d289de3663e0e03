package app.proxy2

/**
 * Publishes a new proxy list to LiveData through [fetchProxies].
 */
internal suspend fun ProxyViewModel.publishProxyList(
    proxies: List<ProxyItem>,
    source: Int,
) {
    // RESTORE_HISTORY and RESTORE_FAVORITES publish to their dedicated LiveData;
    // everything else routes to the main proxy list LiveData.
    val target = when (source) {
        ProxyListSource.RESTORE_HISTORY -> historyLive
        ProxyListSource.RESTORE_FAVORITES -> favoritesLive
        else -> proxiesLive
    }
    fetchProxies(proxies, true, target)
}

/** Manual proxy links from Remote Config or the Yandex fetchers: loaded as the manual list and kept. */
@JvmName("publishProxyUrls")
internal suspend fun ProxyViewModel.publishProxyList(urls: List<String>, source: Int) {
    loadProxies(urls, source != ProxyListSource.RESTORE_FAVORITES)
}
