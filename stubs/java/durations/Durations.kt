// Stand-in for kotlin.time.Duration arithmetic on raw nanosecond longs, saturating at the infinities.
package durations

object Durations {
    const val INFINITE = Long.MAX_VALUE
    const val NEGATIVE_INFINITE = -Long.MAX_VALUE
    fun negate(value: Long) = -value
    fun add(a: Long, b: Long): Long = try { Math.addExact(a, b) } catch (e: ArithmeticException) { if (a > 0) INFINITE else NEGATIVE_INFINITE }
    fun times(value: Long, factor: Long): Long = try { Math.multiplyExact(value, factor) } catch (e: ArithmeticException) { if (value > 0) INFINITE else NEGATIVE_INFINITE }
}
