// Stand-in for WorkManager's internal WorkDatabase.
package androidx.work.impl;

public class WorkDatabase {
}
