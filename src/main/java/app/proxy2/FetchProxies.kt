/*
 * Processes the proxies in batches, merging each batch's results, re-sorting everything so far and
 * posting it to the target so the list fills in progressively. Which LiveData the target is sets
 * the batch size and which busy flag is raised, then cleared in finally. The final list is posted
 * and returned; for proxiesLive it also updates counts and the display cache.
 */
package app.proxy2

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore

internal suspend fun ProxyViewModel.fetchProxies(
    proxies: List<ProxyItem>,
    skipEmpty: Boolean,
    target: MutableLiveData<List<ProxyItem>>,
    initialLimit: Int? = null,
    showLoading: Boolean = false,
    onlyVisible: Boolean = false
): List<ProxyItem> {
    // Returns the input unchanged, with no flags posted, when skipping is allowed and isCacheFresh
    // reports true.
    if (skipEmpty && isCacheFresh()) return proxies

    // Which list is the target
    val isSource = target == sourceLive
    val isProxies = target == proxiesLive
    val isHistory = target == historyLive
    val isFavorites = target == favoritesLive

    if (isProxies) refreshingLive.postValue(true)
    if (showLoading) fetchDoneLive.postValue(true)
    if (isHistory) loadingLive.postValue(true)
    if (isFavorites) busyLive.postValue(true)

    val allEntries = mutableListOf<ProxyItem>()

    // The batch size also bounds how many entries are processed concurrently
    val batchSize = if (isSource) 50 else 20
    val semaphore = Semaphore(batchSize)

    try {
        // The one semaphore with batchSize permits is shared by every batch, and coroutineScope
        // waits for the whole group before the next starts.
        proxies.chunked(batchSize).forEachIndexed { idx, group ->
            val batchResults = coroutineScope {
                group.mapParallelLimitedByPing(semaphore)
            }

            allEntries.addAll(batchResults)

            // Positive pings come first in ascending order, and zero or negative pings follow in
            // their existing order because sortedWith is stable; for example, pings 30, 0, 10
            // become 10, 30, 0.
            val ordered = allEntries.sortedWith { a, b ->
                when {
                    a.ping > 0 && b.ping <= 0 -> -1
                    a.ping <= 0 && b.ping > 0 -> 1
                    a.ping > 0 && b.ping > 0 -> a.ping - b.ping
                    else -> 0
                }
            }

            val visible = if (onlyVisible) ordered.filter { it.ping > 0 } else ordered
            target.postValue(filterProxies(target, visible))

            // Pause between batches, except after the last one
            if (idx < proxies.chunked(batchSize).size - 1) {
                // delay(0) only yields to other coroutines, so sources move on at once while other
                // targets wait 100 ms.
                if (isSource) delay(0) else delay(100)
            }
        }

        val ordered = allEntries.sortedWith { a, b ->
            when {
                a.ping > 0 && b.ping <= 0 -> -1
                a.ping <= 0 && b.ping > 0 -> 1
                a.ping > 0 && b.ping > 0 -> a.ping - b.ping
                else -> 0
            }
        }

        val visible = if (onlyVisible) ordered.filter { it.ping > 0 } else ordered
        val filtered = filterProxies(target, visible)
        target.postValue(filtered)
        if (isProxies) {
            updateCounts(filtered)
            saveDisplayCache(filtered)
        }
        return filtered
    } finally {
        if (isProxies) refreshingLive.postValue(false)
        if (showLoading) fetchDoneLive.postValue(false)
        if (isHistory) loadingLive.postValue(false)
        if (isFavorites) busyLive.postValue(false)
    }
}
