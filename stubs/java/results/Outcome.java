// Stand-in for Guava ImmutableCollection as AggregateFuture passes its futures.
package results;

public class Outcome {
}
