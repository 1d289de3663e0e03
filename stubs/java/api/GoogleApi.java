// Stand-in for Play services GoogleApi as the cloud-messaging client extends it (API descriptor untyped).
package api;

import android.content.Context;

public class GoogleApi {
    public final Context context;

    public GoogleApi(Context context, Object api, ApiOptions options, ApiSettings settings) {
        this.context = context;
    }
}
