// Stand-in for the DataStore DataStoreImpl (shrunk name): c handles an update message on its store.
package y2

import kotlinx.coroutines.completeWith
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class d0_2(@JvmField val store: androidx.datastore.core.DataStore<Any?>) {
    companion object {
        @JvmStatic
        fun c(reader: d0_2, update: o0_2, completion: kotlin.coroutines.Continuation<Any?>): Any? =
            suspend { update.ack.completeWith(runCatching { reader.store.updateData(update.transform) }) }.startCoroutineUninterceptedOrReturn(completion)
    }
}
