package app.proxy2

/** The three callbacks of a proxy list adapter: connect, toggle the favorite star, is it a favorite. */
class ActionCallbacks(
    val connect: (Any?) -> Any?,
    val toggleFavorite: (Any?) -> Any?,
    val isFavorite: (Any?) -> Any?
)
