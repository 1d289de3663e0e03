// Stand-in for WorkManager's Configuration (WorkManager is not on this build's class path).
package androidx.work;

public class Configuration {
}
