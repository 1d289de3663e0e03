package app.proxy2

import androidx.lifecycle.MutableLiveData

/**
 * Publishes [items] to [target] (after the shown ones when [append]): re-pinged when [recheck],
 * else sorted by ping bucket and then link kind. For the main list it also posts the counts and,
 * when [save], writes the display cache.
 */
internal suspend fun ProxyViewModel.runProxyListUpdate(
    recheck: Boolean,
    items: List<ProxyItem>,
    target: MutableLiveData<List<ProxyItem>>,
    append: Boolean,
    save: Boolean,
    totalCount: Int?
): List<ProxyItem> {
    val all = (if (append) (target.value ?: emptyList()) + items else items).distinctBy { it.id }
    val list = if (recheck) {
        fetchProxies(all, false, target)
    } else {
        val comparator: Comparator<ProxyItem> = compareBy { classifyPing(it.ping) }
        @Suppress("UNCHECKED_CAST")
        filterProxies(target, all.sortedWith(ProxyComparator(comparator, this) as Comparator<ProxyItem>)).also { target.postValue(it) }
    }
    if (target == proxiesLive) {
        totalCount?.let { totalCountLive.postValue(it) }
        updateCounts(list)
        if (save) saveDisplayCache(list)
    }
    return list
}
