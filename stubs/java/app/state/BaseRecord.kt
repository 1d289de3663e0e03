// Stand-in for the Compose runtime snapshots StateRecord.
package app.state

abstract class BaseRecord {
    var snapshotId = 0
    var next: BaseRecord? = null
}
