// Stand-in for the boxed kotlin.ULong.
package unsigned

data class ULongBox(val data: Long)
