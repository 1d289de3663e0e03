// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): the app's defaults overlaid by a local settings file.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values come from setDefaultsAsync, overlaid by the java.util.Properties file whose path the system
 * property "mtproto.remoteconfig" names (UTF-8, read on every lookup). Fetches complete at once.
 */
public class FirebaseRemoteConfig {
    public static final String SETTINGS_FILE_PROPERTY = "mtproto.remoteconfig";
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new ConcurrentHashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /**
     * Merges into earlier defaults and drops null values, whereas the library replaces the whole
     * defaults set.
     */
    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getValue() != null) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        // Always reports true; the library gives true only when this call activated newly fetched
        // values.
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        String v = value(key);
        return v == null ? "" : v;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return getString(key).trim().toLowerCase().matches("1|true|t|yes|y|on");
    }

    private String value(String key) {
        String path = System.getProperty(SETTINGS_FILE_PROPERTY);
        if (path != null && !path.isEmpty()) {
            Properties file = new Properties();
            try (Reader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                file.load(in);
            } catch (IOException ignored) {
            }
            String v = file.getProperty(key);
            if (v != null) return v;
        }
        return defaults.get(key);
    }
}
