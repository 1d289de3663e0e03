// Stand-in for javax.inject.Provider as Google DataTransport's Dagger code uses it.
package inject;

public interface Provider {
    Object get();
}
