// Stand-in for the Compose runtime ScopeMap.
package app.thread

class ScopeMap {
    val value = collection.HashTable()
    fun remove(item: Any?, scope: Any?) = value.remove(item)
    fun release(item: Any?) = value.remove(item)
}
