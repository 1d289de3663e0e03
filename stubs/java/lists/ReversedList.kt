// Stand-in for the Kotlin collections ReversedListReadOnly (internal).
package lists

open class ReversedList<T>(val forward: List<T>) : AbstractList<T>() {
    override val size get() = forward.size
    override fun get(index: Int) = forward[forward.size - 1 - index]
}
