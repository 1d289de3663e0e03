// Stand-in for androidx.collection MutableScatterSet (open addressing, 8-slot groups).
package collection

class MutableScatterSet<E>(capacity: Int) {
    val metadata = LongArray(capacity / 8 + 2) { -0x7f7f7f7f7f7f7f80L }
    val elements = arrayOfNulls<Any>(metadata.size * 8)
}
