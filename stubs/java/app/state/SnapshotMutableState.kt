// Stand-in for the Compose runtime SnapshotMutableState.
package app.state

import app.thread.SnapshotMutationPolicy

interface SnapshotMutableState<T> {
    var value: T
    val policy: SnapshotMutationPolicy<T>
}
