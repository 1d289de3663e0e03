package app.proxy2

/** A downloaded body ("" on failure) and the time the request took. */
data class FetchResult(val content: String, val elapsedMs: Long)
