package x4

/** Primary mirrors of the raw proxy list that ship with the app; fetched first, in parallel. */
val bundledProxies: List<String> = listOf(
    "https://mirror.example/proxy-list.txt"
)
