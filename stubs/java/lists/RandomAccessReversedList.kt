// Stand-in for the Kotlin collections reversed view of a RandomAccess list (internal).
package lists

class RandomAccessReversedList<T>(forward: List<T>) : ReversedList<T>(forward), RandomAccess
