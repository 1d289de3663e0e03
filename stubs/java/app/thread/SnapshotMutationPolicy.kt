// Stand-in for the Compose runtime SnapshotMutationPolicy.
package app.thread

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}
