// Stand-in for kotlin.time.DurationUnit as used by the shrunk Duration arithmetic.
package durations

enum class DurationUnitKind(val nanos: Long) { NANOSECONDS(1L), MILLISECONDS(1_000_000L) }
