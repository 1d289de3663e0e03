// Stand-in for the consumer lambda of androidx.collection ScatterSet.forEach.
package consumer

fun interface ElementConsumer {
    fun accept(element: Any?)
}
