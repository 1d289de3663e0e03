// Stand-in for a Play services cloud-messaging request parcelable.
package messages;

import android.os.Parcel;

public class MessageRequest {
    public void writeToParcel(Parcel out, int flags) {
    }
}
