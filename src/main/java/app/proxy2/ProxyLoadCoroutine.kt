/*
 * Restores proxy view model state from preferences. Startup loads history and the display cache.
 * Favorite URLs are parsed on the IO dispatcher, then posted and fetched. A stored raw list counts
 * only when it parses to at least one item.
 */
package app.proxy2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ProxyViewModel.loadStartup() {
    loadHistory()
    // Not awaited, so the display cache loads alongside favorites.
    viewModelScope.launch {
        loadFavorites()
    }
    this.loadDisplayCacheOnce()
}
suspend fun ProxyViewModel.loadRawList(): ParsedProxies? {
    val value = prefs.getString(rawListKey, null) ?: return null
    val parsed = parseRawList(value).takeIf {
        it.items.isNotEmpty()
    }
    return if (parsed != null) {
        parsed
    } else {
        null
    }
}
suspend fun ProxyViewModel.loadFavorites() {
    val urls = prefs.getStringSet(favoritesKey, emptySet()) ?: emptySet()
    val favs = withContext(Dispatchers.IO) {
        this@loadFavorites.parseUrls(urls)
    }
    favoritesLive.postValue(favs)
    fetchProxies(favs, true, favoritesLive)

}
