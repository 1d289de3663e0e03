// Stand-in for Guava ImmediateFuture.ImmediateCancelledFuture.
package futures;

public final class CancelledFuture extends com.google.common.util.concurrent.AbstractFuture<Object> {
    /**
     * Null until assigned, unlike Guava, whose instance is usually built up front.
     */
    public static CancelledFuture instance;

    public CancelledFuture() {
        cancel(false);
    }
}
