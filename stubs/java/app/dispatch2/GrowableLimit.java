// Stand-in for grpc-core AtomicBackoff.
package app.dispatch2;

public class GrowableLimit {
    public static final java.util.logging.Logger logger = java.util.logging.Logger.getLogger(GrowableLimit.class.getName());
    public final String name;
    public final java.util.concurrent.atomic.AtomicLong value;

    /**
     * No positive check here, unlike grpc-core AtomicBackoff, which rejects an initial value of 0
     * or less.
     */
    public GrowableLimit(String name, long initialValue) {
        this.name = name;
        this.value = new java.util.concurrent.atomic.AtomicLong(initialValue);
    }
}
