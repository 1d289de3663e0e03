// Stand-in for Firebase inject Provider.
package providers;

public interface ValueProvider {
    Object get();
}
