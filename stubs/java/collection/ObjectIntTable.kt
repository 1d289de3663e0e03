// Stand-in for androidx.collection MutableObjectIntMap (open addressing, 8-slot groups).
package collection

class ObjectIntTable(capacity: Int) {
    val metadata = LongArray(capacity / 8 + 2) { -0x7f7f7f7f7f7f7f80L }
    val keys = arrayOfNulls<Any>(metadata.size * 8)
    val values = IntArray(keys.size)
    fun removeValueAt(index: Int) {
        keys[index] = null
        metadata[index shr 3] = metadata[index shr 3] or (0x80L shl ((index and 7) shl 3))
    }
}
