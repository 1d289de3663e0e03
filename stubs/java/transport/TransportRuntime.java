// Stand-in for Google DataTransport TransportRuntime (only names the ComponentSet logger).
package transport;

public final class TransportRuntime {
}
