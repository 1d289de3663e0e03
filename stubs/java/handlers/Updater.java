// Stand-in for an unidentified counter interface (AtomicLong increment in the merged ProviderWrapper).
package handlers;

public interface Updater {
    void increment();
}
