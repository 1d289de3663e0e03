// Stand-in for the Compose runtime MutableSnapshot.
package app.state

class MutableSnapshot(id: Int) : app.snapshot.Snapshot(id) {
    var writeCount = 0
    var writeObserver: ((Any) -> Unit)? = null
}
