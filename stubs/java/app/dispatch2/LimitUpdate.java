// Stand-in for grpc-core AtomicBackoff.State: the value it read and its owning AtomicBackoff.
package app.dispatch2;

public class LimitUpdate {
    public long value;
    public Object limit;
}
