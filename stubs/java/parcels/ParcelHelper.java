// Stand-in for the Play services binder parcel helper (internal).
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    public static Object readTyped(Parcel data, Parcelable.Creator<?> creator) {
        return data.readInt() == 0 ? null : creator.createFromParcel(data);
    }

    public static void enforceNoData(Parcel data) {
        if (data.dataAvail() > 0) throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + data.dataAvail());
    }
}
