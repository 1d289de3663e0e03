// Stand-in for grpc-core ManagedChannelImpl.SubchannelImpl.
package app.dispatch2;

public class SubchannelWrapper {
    public Subchannel subchannel;
}
