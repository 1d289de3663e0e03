// Stand-in for a Play services GoogleApiManager-side host (internal).
package client;

public class ClientHost {
}
