// Stand-in for an unidentified library interface of the merged ProviderWrapper (no member called).
package app.core;

public interface EventLogger {
}
