// Stand-in for the Compose runtime SnapshotKt (one global snapshot, no nesting).
package app.state

object Snapshots {
    val lock = Any()
    val threadSnapshot = ThreadLocal<MutableSnapshot>()
    private val global = MutableSnapshot(2)
    fun currentSnapshot(): MutableSnapshot = threadSnapshot.get() ?: global
    fun <T : BaseRecord> current(record: T): T = record
    fun <T : BaseRecord> readable(record: T, state: StateObject): T = record
    fun <T : BaseRecord> overwritableRecord(record: T, state: StateObject, snapshot: MutableSnapshot, candidate: T): T = record
}
