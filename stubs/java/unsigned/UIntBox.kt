// Stand-in for the boxed kotlin.UInt.
package unsigned

data class UIntBox(val data: Int)
