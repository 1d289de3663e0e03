// Stand-in for grpc-core InternalSubchannel.
package app.dispatch2;

public class Subchannel {
    public ManagedTransport pendingTransport;
    public Object pendingShutdownHandle;
    public java.util.concurrent.Executor executor;
}
