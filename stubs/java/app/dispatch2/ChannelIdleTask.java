// Stand-in for grpc-core ManagedChannelImpl idle timer task.
package app.dispatch2;

public class ChannelIdleTask {
    public ClientChannel channel;
}
