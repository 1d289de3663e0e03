// Stand-in for the private receive internals of kotlinx.coroutines BufferedChannel (shrunk name), reached by reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package eh

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelSegment
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal object e_2 {
    private val type = BufferedChannel::class.java
    private fun updater(name: String): Any = type.getDeclaredField(name).apply { isAccessible = true }.get(null)
    private fun method(name: String, vararg args: Class<*>) = type.getDeclaredMethod(name, type, *args)

    @Suppress("UNCHECKED_CAST") @JvmField val d = updater("receivers\$volatile\$FU") as AtomicLongFieldUpdater<Any>
    @Suppress("UNCHECKED_CAST") @JvmField val h_3 = updater("receiveSegment\$volatile\$FU") as AtomicReferenceFieldUpdater<Any, Any?>
    private val findSegment = method("access\$findSegmentReceive", Long::class.javaPrimitiveType!!, ChannelSegment::class.java)
    private val updateCell = method("access\$updateCellReceive", ChannelSegment::class.java, Int::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Any::class.java)
    private val receiveException = method("access\$getReceiveException")

    /**
     * Each wrapper calls through Method.invoke, so an exception thrown inside reaches the caller
     * wrapped in InvocationTargetException, unlike a direct call into the channel.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun o(channel: BufferedChannel<*>, id: Long, start: ChannelSegment<*>): ChannelSegment<Any?>? = findSegment.invoke(null, channel, id, start) as ChannelSegment<Any?>?
    @JvmStatic fun G(channel: BufferedChannel<*>, segment: ChannelSegment<*>, index: Int, position: Long, waiter: Any?): Any? = updateCell.invoke(null, channel, segment, index, position, waiter)
    @JvmStatic fun q(channel: BufferedChannel<*>): Throwable = receiveException.invoke(null, channel) as Throwable
}
