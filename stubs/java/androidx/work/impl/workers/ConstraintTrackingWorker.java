// Stand-in for WorkManager's ConstraintTrackingWorker (c: the delegate-future listener lambda).
package androidx.work.impl.workers;

public class ConstraintTrackingWorker {
    public static void c(ConstraintTrackingWorker worker, com.google.common.util.concurrent.ListenableFuture future) {
    }
}
