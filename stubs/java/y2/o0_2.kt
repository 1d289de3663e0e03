// Stand-in for the DataStore Message.Update (shrunk name): a transform and the deferred that acknowledges it.
package y2

class o0_2(@JvmField val transform: suspend (Any?) -> Any?, @JvmField val ack: kotlinx.coroutines.CompletableDeferred<Any?>)
