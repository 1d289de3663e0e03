// Stand-in for a Play services Api.AbstractClientBuilder (R8-merged; kind picks the API).
package builders;

public class ClientBuilder {
    public ClientBuilder(int kind) {
    }
}
