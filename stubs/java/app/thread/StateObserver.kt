// Stand-in for the Compose runtime SnapshotStateObserver.
package app.thread

class StateObserver(val onChange: () -> Unit)
