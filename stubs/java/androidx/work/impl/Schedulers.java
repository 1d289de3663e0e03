// Stand-in for WorkManager's internal Schedulers (b: the reschedule-on-execution lambda; no schedulers here).
package androidx.work.impl;

public class Schedulers {
    public static void b(java.util.List schedulers, androidx.work.impl.model.WorkGenerationalId id, androidx.work.Configuration configuration, WorkDatabase database) {
    }
}
