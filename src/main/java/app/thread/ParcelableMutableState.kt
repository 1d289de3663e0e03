package app.thread

import android.os.Parcel
import android.os.Parcelable
import app.dispatch.ErrorReporter
import app.state.BaseRecord
import app.state.MutableSnapshot
import app.state.SnapshotMutableState
import app.state.Snapshots
import app.state.StateObject

/**
 * A parcelable state object holding a single value. [policy] decides when a new value counts as a change.
 *
 * @param value The initial value of the state.
 * @param policy The policy used to compare values and to merge snapshots.
 */
class ParcelableMutableState(
    value: Any?,
    override val policy: SnapshotMutationPolicy<Any?>,
) : StateObject(), Parcelable, SnapshotMutableState<Any?> {

    /**
     * Inside a snapshot, an older record with snapshot id 1 is chained behind the first record so
     * reads outside that snapshot still find the initial value.
     */
    private var next = StateRecord(value).also {
        // Inside a snapshot, a record with snapshot id 1 is kept behind the new one.
        if (Snapshots.threadSnapshot.get() != null) {
            it.next = StateRecord(value).also { it.snapshotId = 1 }
        }
    }

    override var value: Any?
        get() = Snapshots.readable(next, this).value
        set(value) {
            val currentRecord = Snapshots.current(next)
            // An equivalent value under policy skips the write, so writeCount and the write
            // observer are left untouched.
            if (!policy.equivalent(currentRecord.value, value)) {
                val snapshot: MutableSnapshot
                // The snapshot and its writable record are picked under one lock so the record
                // belongs to that snapshot.
                synchronized(Snapshots.lock) {
                    snapshot = Snapshots.currentSnapshot()
                    Snapshots.overwritableRecord(next, this, snapshot, currentRecord).value = value
                }
                // Counting and notifying happen after the lock is released.
                snapshot.writeCount = snapshot.writeCount + 1
                snapshot.writeObserver?.invoke(this)
            }
        }
    override val firstRecord: BaseRecord get() = next

    override fun merge(previous: BaseRecord, current: BaseRecord, applied: BaseRecord): BaseRecord? {
        previous as StateRecord
        current as StateRecord
        applied as StateRecord
        // Only an applied value equivalent to the current one merges; null reports a conflict.
        return if (policy.equivalent(current.value, applied.value)) current else null
    }

    override fun toString(): String =
        "MutableState(value=${Snapshots.current(next).value})@${hashCode()}"

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
        // The policy is stored as 0, 1 or 2; any other policy reports a failure and returns before
        // an int is written.
        parcel.writeInt(
            when (policy) {
                referentialEqualityPolicy<Any?>() -> 0
                structuralEqualityPolicy<Any?>() -> 1
                neverEqualPolicy<Any?>() -> 2
                else -> {
                    ErrorReporter.fail("Only known types of MutableState's SnapshotMutationPolicy are supported")
                    return
                }
            }
        )
    }

    override fun assignFirstRecord(record: BaseRecord) {
        // Throws ClassCastException for any record that is not a StateRecord.
        next = record as StateRecord
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableMutableState> = MutableStateCreator()
    }

}
