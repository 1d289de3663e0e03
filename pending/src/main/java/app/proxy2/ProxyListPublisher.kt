package app.proxy2

/**
 * Publishes a new proxy list to LiveData through [fetchProxies].
 */
internal suspend fun ProxyViewModel.publishProxyList(
    proxies: List<String>,
    source: Int,
) {
    // ProxyListSource.RESTORE_HISTORY publishes to its dedicated LiveData;
    // everything else routes to the main proxyList LiveData.
    val target = when (source) {
        // Only RESTORE_HISTORY goes to historyLive. Every other value, including an unknown one,
        // goes to proxyListLive.
        ProxyListSource.RESTORE_HISTORY -> historyLive
        else -> proxyListLive
    }
    fetchProxies(proxies, true, target)
}
