// Stand-in for a grpc-core ManagedChannelImpl inner task holding its channel.
package connection;

public class ChannelRef {
    public Object channel;
}
