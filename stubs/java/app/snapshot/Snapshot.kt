// Stand-in for androidx.compose.runtime.snapshots.Snapshot (internal use).
package app.snapshot

open class Snapshot(val id: Int)
