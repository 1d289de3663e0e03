// Stand-in for the Play services GoogleApiManager per-API connection (internal; connects to nothing).
package client;

import com.google.android.gms.common.api.Api;

public class ConnectionManager {
    public Api.Client apiClient;

    public void connect() {
    }
}
