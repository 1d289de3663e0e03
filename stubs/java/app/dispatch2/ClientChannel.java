// Stand-in for grpc-core ManagedChannelImpl (idle-mode members).
package app.dispatch2;

public abstract class ClientChannel {
    public static final io.grpc.Status SHUTDOWN_STATUS = io.grpc.Status.UNAVAILABLE.withDescription("Channel shutdown invoked");
    public Object activeHelper;
    public DelayedTransport delayedTransport;
    public Logger channelLogger;
    public StateManager stateManager;
    public Object callsMarker;
    public tracking.InUseTracker inUseTracker;
    public io.grpc.SynchronizationContext syncContext;
    public boolean closed;
    public ManagedTransport delegate;

    /**
     * Abstract in this stub, while grpc-core ManagedChannelImpl implements exitIdleMode itself.
     */
    public abstract void exitIdleMode();

    public abstract void clearLoadBalancer(boolean shutdown);

    public interface Logger {
        void log(int level, String message);
    }

    public interface StateManager {
        void gotoState(io.grpc.ConnectivityState state);
    }
}
