// Stand-in for a Play services connection-result listener (internal).
package client;

import com.google.android.gms.common.ConnectionResult;

public interface ResultListener {
    void onResult(ConnectionResult result);
}
