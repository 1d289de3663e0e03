// Stand-in for a Google DataTransport BackendRegistry (held by ComponentSet).
package transport;

public class BackendRegistry {
}
