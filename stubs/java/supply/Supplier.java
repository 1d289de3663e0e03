// Stand-in for a Dagger Factory as Google DataTransport uses it.
package supply;

public interface Supplier {
    Object get();
}
