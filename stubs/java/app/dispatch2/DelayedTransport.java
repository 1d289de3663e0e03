// Stand-in for grpc-core DelayedClientTransport.
package app.dispatch2;

public class DelayedTransport {
    public void updatePicker(io.grpc.LoadBalancer.SubchannelPicker picker) {
    }
}
