// Stand-in for the Compose runtime ScopeMap.
package app.thread

class ScopeMap {
    val value = androidx.collection.MutableScatterSet<Any?>()
    fun remove(item: Any?, scope: Any?) = value.remove(item)
    fun release(item: Any?) = value.remove(item)
}
