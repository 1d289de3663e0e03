package app.proxy2

internal suspend fun ProxyViewModel.updateProxies(
    proxies: List<ProxyItem>,
    result: ParsedProxies,
    force: Boolean
) {
    // candidateCount becomes manualRemainingCount; force suppresses the cooldown toast.
    fetchProxies(proxies, toastOnDead = false, manualRemainingCount = result.candidateCount, suppressToastOnCooldown = force)
}
