// Stand-in for Firebase HeartBeatInfoStorage (its DataStore keys, group lookups and getOrDefault).
package store;

import java.util.Map;
import java.util.Set;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

public class EntryStore {
    public static final Preferences.Key COUNT_KEY = new Preferences.Key<>("fire-count");
    public static final Preferences.Key LAST_ENTRY_KEY = new Preferences.Key<>("last-used-date");

    public static Preferences.Key findGroupKey(MutablePreferences prefs, String entry) {
        for (Map.Entry<Preferences.Key<?>, Object> e : prefs.asMap().entrySet()) {
            if (e.getValue() instanceof Set && ((Set<?>) e.getValue()).contains(entry)) {
                return e.getKey();
            }
        }
        return null;
    }

    public static Object getOrDefault(MutablePreferences prefs, Preferences.Key key, Object defaultValue) {
        Object value = prefs.get(key);
        return value == null ? defaultValue : value;
    }

    public static void removeEntry(MutablePreferences prefs, String entry) {
        Preferences.Key key = findGroupKey(prefs, entry);
        if (key != null) {
            Set<Object> set = new java.util.HashSet<>((Set<?>) prefs.get(key));
            set.remove(entry);
            // The set is stored even when it becomes empty, whereas Firebase removes that user
            // agent's key once its last date is gone.
            prefs.set(key, set);
        }
    }
}
