// Stand-in for a Kotlin collections list that knows its reversed view (internal).
package lists

interface ReversibleList<T> : List<T> {
    fun reverse(): List<T>
}
