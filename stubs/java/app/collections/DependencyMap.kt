// Stand-in for androidx.collection MutableObjectIntMap as used by Compose derived state.
package app.collections

class DependencyMap {
    val keys = arrayOfNulls<Any>(8)
    val values = IntArray(8)
    fun findKeyIndex(key: Any): Int = keys.indexOf(key)
    fun findInsertIndex(key: Any): Int {
        val index = keys.indexOf(key)
        return if (index >= 0) index else keys.indexOf(null).inv()
    }
}
