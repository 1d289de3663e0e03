// Stand-in for Firebase Deferred.DeferredHandler.
package providers;

public interface ProviderHandler {
    void handle(ValueProvider provider);
}
