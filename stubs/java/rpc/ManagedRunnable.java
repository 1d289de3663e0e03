// Stand-in for gRPC's SynchronizationContext.ManagedRunnable: the cancelled flag.
package rpc;

public class ManagedRunnable {
    public volatile boolean isCancelled;
}
