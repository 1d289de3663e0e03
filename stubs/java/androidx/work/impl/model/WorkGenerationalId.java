// Stand-in for WorkManager's internal WorkGenerationalId.
package androidx.work.impl.model;

public class WorkGenerationalId {
}
