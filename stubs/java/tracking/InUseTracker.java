// Stand-in for grpc-core InUseStateAggregator.
package tracking;

public class InUseTracker {
    public final java.util.Set<Object> inUseObjects = new java.util.HashSet<>();
}
