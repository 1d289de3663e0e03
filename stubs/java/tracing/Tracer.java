// Stand-in for PerfMark (task start, and the implementation the stop goes through); traces nothing.
package tracing;

public final class Tracer {
    public static final Object impl = new Object();

    public static void start() {
    }
}
