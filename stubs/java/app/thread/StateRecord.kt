// Stand-in for the Compose runtime SnapshotMutableStateImpl.StateStateRecord.
package app.thread

class StateRecord(var value: Any?) : app.state.BaseRecord()
