// Stand-in for a kotlinx.coroutines flow-internal collector (shrunk name): keeps the last value in the ref and passes it on.
package fh

import kotlinx.coroutines.flow.FlowCollector

class w_2(private val last: kotlin.jvm.internal.Ref.ObjectRef<Any?>, private val downstream: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        last.element = value
        downstream.emit(value)
    }
}
