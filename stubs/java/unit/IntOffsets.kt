// Stand-in for Compose UI IntOffset arithmetic on packed longs.
package unit

object IntOffsets {
    fun plus(a: Long, b: Long): Long =
        ((a shr 32) + (b shr 32) shl 32) or ((a.toInt() + b.toInt()).toLong() and 0xffffffffL)
}
