// Stand-in for Play services GoogleApi as the cloud-messaging client extends it (API descriptor untyped).
package api;

import android.content.Context;
import com.google.android.gms.common.api.Api;

public class GoogleApi {
    public final Context context;

    public GoogleApi(Context context, Object api, Api.ApiOptions options, com.google.android.gms.common.api.GoogleApi.Settings settings) {
        this.context = context;
    }
}
