// Stand-in for the Compose runtime ParcelableSnapshotMutableState creator.
package app.thread

import android.os.Parcel
import android.os.Parcelable

class MutableStateCreator : Parcelable.Creator<ParcelableMutableState> {
    /**
     * An unknown policy code falls back to structural equality here, whereas Compose throws an
     * IllegalStateException.
     */
    override fun createFromParcel(parcel: Parcel) = ParcelableMutableState(parcel.readValue(null), when (parcel.readInt()) {
        0 -> referentialEqualityPolicy<Any?>()
        2 -> neverEqualPolicy()
        else -> structuralEqualityPolicy()
    })
    override fun newArray(size: Int) = arrayOfNulls<ParcelableMutableState>(size)
}
