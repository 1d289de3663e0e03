// Stand-in for the Compose runtime referential, structural and never-equal policies.
package app.thread

private val referential = object : SnapshotMutationPolicy<Any?> { override fun equivalent(a: Any?, b: Any?) = a === b }
private val structural = object : SnapshotMutationPolicy<Any?> { override fun equivalent(a: Any?, b: Any?) = a == b }
private val never = object : SnapshotMutationPolicy<Any?> { override fun equivalent(a: Any?, b: Any?) = false }

@Suppress("UNCHECKED_CAST") fun <T> referentialEqualityPolicy() = referential as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST") fun <T> structuralEqualityPolicy() = structural as SnapshotMutationPolicy<T>
@Suppress("UNCHECKED_CAST") fun <T> neverEqualPolicy() = never as SnapshotMutationPolicy<T>
