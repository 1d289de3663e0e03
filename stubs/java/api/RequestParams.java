// Stand-in for Play services ApiMetadata (cloud-messaging request metadata; writes an empty parcel body).
package api;

import android.os.Parcel;

public class RequestParams {
    public boolean active;

    public RequestParams(ServerParams options, boolean flag) {
    }

    public void writeToParcel(Parcel out, int flags) {
    }
}
