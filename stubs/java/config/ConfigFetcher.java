// Stand-in for Firebase Remote Config's realtime fetch client (no server: never fetches).
package config;

import java.util.concurrent.Executor;

public class ConfigFetcher {
    public boolean fetching;
    public final ConfigMetadata metadata = new ConfigMetadata();
    public final Object clock = new Object();
    public Executor executor = Runnable::run;
    public Object source;

    public boolean canFetch() {
        return false;
    }

    public void retryLater() {
    }
}
