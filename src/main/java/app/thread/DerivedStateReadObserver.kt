package app.thread

import app.collections.DependencyMap
import app.dispatch.ErrorReporter
import app.snapshot.Snapshot
import app.state.StateObject

/**
 * Read observer of a derived state calculation. It rejects reads of the derived state itself and records every
 * other state object read in [dependencies], keeping the smallest level difference seen for it.
 */
class DerivedStateReadObserver(
    private val derivedStateObject: DerivedSnapshotState,
    private val snapshot: Snapshot,
    private val dependencies: DependencyMap,
    private val calculationStartSnapshotId: Int
) : Function1<Any, Any?> {

    override fun invoke(value: Any): Any? {
        if (value === derivedStateObject) {
            ErrorReporter.fail("A derived state calculation cannot read itself")
            return null
        }
        if (value is StateObject) {
            // Age is the snapshot distance from the calculation start; snapshot 12 with start 10
            // gives 2.
            val age = snapshot.id - calculationStartSnapshotId
            val index = dependencies.findKeyIndex(value)
            // An unseen key compares against Int.MAX_VALUE, so its first age is stored; later
            // reads keep only the smaller age.
            val min = minOf(age, if (index >= 0) dependencies.values[index] else Int.MAX_VALUE)
            var slot = dependencies.findInsertIndex(value)
            // A negative result is inverted into the slot where the key goes.
            if (slot < 0) {
                slot = slot.inv()
            }
            dependencies.keys[slot] = value
            dependencies.values[slot] = min
        }
        return Unit
    }

}
