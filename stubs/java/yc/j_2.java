// Stand-in for Firebase Remote Config ConfigRealtimeHttpClient (shrunk name; opens no connection).
package yc;

import android.content.Context;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public class j_2 {
    public j_2(db.h_2 app, remote.IdentityProvider installations, g_2 fetchHandler, c_2 activatedCache, Context context, Set listeners, config.ConfigMetadata metadata, ScheduledExecutorService executor) {
    }
}
