// Stand-in for Firebase HeartBeatInfoStorage (its DataStore keys and group lookups).
package store;

import java.util.Map;
import java.util.Set;
import prefs.PreferenceKey;
import prefs.PreferencesSnapshot;

public class EntryStore {
    public static final PreferenceKey COUNT_KEY = new PreferenceKey("fire-count");
    public static final PreferenceKey LAST_ENTRY_KEY = new PreferenceKey("last-used-date");

    public static PreferenceKey findGroupKey(PreferencesSnapshot prefs, String entry) {
        for (Map.Entry<PreferenceKey, Object> e : prefs.asMap().entrySet()) {
            if (e.getValue() instanceof Set && ((Set<?>) e.getValue()).contains(entry)) {
                return e.getKey();
            }
        }
        return null;
    }

    public static void removeEntry(PreferencesSnapshot prefs, String entry) {
        PreferenceKey key = findGroupKey(prefs, entry);
        if (key != null) {
            Set<Object> set = new java.util.HashSet<>((Set<?>) prefs.get(key));
            set.remove(entry);
            prefs.set(key, set);
        }
    }
}
