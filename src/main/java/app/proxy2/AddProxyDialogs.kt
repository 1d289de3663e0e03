package app.proxy2

/**
 * The history adapter's callbacks under the names the menu handler gives them: onAddOne connects,
 * onTestAll toggles the favorite star, onClearAll answers whether the proxy is a favorite.
 */
class AddProxyDialogs(
    val onAddOne: (Any?) -> Any?,
    val onTestAll: (Any?) -> Any?,
    val onClearAll: (Any?) -> Any?
)
