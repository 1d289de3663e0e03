// Stand-in for WorkManager's internal WorkSpec (a: the WORK_INFO_MAPPER list mapper).
package androidx.work.impl.model;

public class WorkSpec {
    public static Object a(java.util.List list) {
        return list == null ? null : new java.util.ArrayList(list);
    }
}
