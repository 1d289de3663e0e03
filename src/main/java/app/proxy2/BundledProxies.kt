package app.proxy2

/** Primary mirrors of the raw proxy list that ship with the app; fetched first, in parallel. A run points it at this machine with -Dmtproto.mirror_url. */
val bundledProxies: List<String> get() = listOf(
    System.getProperty("mtproto.mirror_url", "https://mirror.example/proxy-list.txt")
)
