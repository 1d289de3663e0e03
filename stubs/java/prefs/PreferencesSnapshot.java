// Stand-in for DataStore MutablePreferences.
package prefs;

import java.util.HashMap;
import java.util.Map;

public class PreferencesSnapshot {
    private final Map<PreferenceKey, Object> values = new HashMap<>();

    public Object get(PreferenceKey key) {
        return values.get(key);
    }

    public void set(PreferenceKey key, Object value) {
        values.put(key, value);
    }

    public Map<PreferenceKey, Object> asMap() {
        return values;
    }
}
