package app.proxy2

import com.boardgames.bd.mtproto.data.Proxy

/**

 * Загружает список прокси, резолвит страну/флаг, обновляет LiveData.

 */

internal suspend fun ProxyViewModel.loadProxies(proxyUrls: List<String>, persist: Boolean) {

    // Unparseable lines are dropped; for repeated URLs the first one is kept.
    val parsed = proxyUrls

        .map { it.trim() }

        .mapNotNull { Proxy.fromUrl(it) }

        // удаляем дубликаты (если один URL повторяется)

        .distinctBy { proxy -> proxy.rawUrl }



    // На момент загрузки пинг неизвестен (-1)

    val resolved = parsed.map { proxy -> resolveProxy(proxy, isManual = true, isLocalFallback = false) }



    // Если после парсинга/дедуп список пуст — очищаем кеш и LiveData

    if (resolved.isEmpty()) {

        // Empty input clears cache and source, and with persist the saved list too.
        sourceLive.postValue(emptyList())

        cachedProxies = emptyList()

        if (persist) saveManualUrls(proxyUrls)

        return

    }



    // Кэшируем и публикуем исходник

    cachedProxies = resolved

    sourceLive.postValue(resolved)



    if (persist) {

        // The raw input is saved, not the parsed and deduplicated list.
        saveManualUrls(proxyUrls)

    }



    // Обновляем видимый список (без ручных прокси)

    val current = proxiesLive.value

    if (current != null) {

        val autos = current.filter { !it.isManual }

        proxiesLive.postValue(filterProxies(proxiesLive, autos))

    }



    // Results replace the cache and are all forced to isManual.
    val results = fetchProxies(cachedProxies, false, sourceLive, null, false)



    // 🔥 Обновляем кэшированные данные, все элементы помечаются ручными

    cachedProxies = results.map { it.copy(isManual = true) }

    sourceLive.postValue(cachedProxies)



    // Обновляем видимый список

    val currentUi = proxiesLive.value

    if (currentUi != null) {

        val autosUi = currentUi.filter { !it.isManual }

        proxiesLive.postValue(filterProxies(proxiesLive, autosUi))

    }

}
