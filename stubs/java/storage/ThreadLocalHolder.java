// Stand-in for a Java DataStore wrapper (shrunk internal): the Preferences store and its per-thread edit flag.
package storage;

public final class ThreadLocalHolder {
    public final ThreadLocal<Boolean> inEdit = new ThreadLocal<>();
    public androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences> dataStore;
}
