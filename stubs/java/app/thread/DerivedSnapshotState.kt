// Stand-in for the Compose runtime derived state object (DerivedSnapshotState, internal).
package app.thread

class DerivedSnapshotState
