// Stand-in for an unidentified one-argument function interface (vararg adapter in the merged ProviderWrapper).
package handlers;

public interface Receiver {
    Object apply(Object value);
}
