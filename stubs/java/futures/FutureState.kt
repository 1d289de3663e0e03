// Stand-in for the Guava AbstractFuture (as the subject of its atomic helper).
package futures

open class FutureState
