package app.proxy2

/** Where a list handed to publishProxyList comes from. */
object ProxyListSource {
    const val RESTORE_HISTORY = 0
    const val RESTORE_FAVORITES = 1
    const val FETCH_FIREBASE = 2
    const val FETCH_YANDEX_CLOUD = 3
    const val FETCH_YANDEX_DISK = 4
}
