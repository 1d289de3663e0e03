// Stand-in for Firebase Remote Config ConfigMetadataClient (never in backoff).
package config;

public class ConfigMetadata {
    public BackoffState getBackoffState() {
        return new BackoffState();
    }
}
