// Stand-in for grpc-core ManagedChannelImpl exit-idle task holder.
package app.dispatch2;

public class SubchannelHandle {
    public ClientChannel target;
}
