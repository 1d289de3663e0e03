// Stand-in for an R8 outline merged under this name (n: DataStore preferences getOrDefault).
package com.bumptech.glide;

public class d_2 {
    public static Object n(androidx.datastore.preferences.core.MutablePreferences prefs, androidx.datastore.preferences.core.Preferences.Key key, Object defaultValue) {
        Object value = prefs.get(key);
        return value == null ? defaultValue : value;
    }
}
