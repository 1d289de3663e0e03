package app.proxy2

internal suspend fun ProxyViewModel.updateProxies(
    proxies: List<ProxyItem>,
    result: ParsedProxies,
    force: Boolean
) {
    // candidateCount becomes initialLimit; force turns on the loading flag.
    fetchProxies(proxies, false, proxiesLive, result.candidateCount, force)
}
