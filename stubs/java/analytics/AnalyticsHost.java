// Stand-in for the Play services measurement service host.
package analytics;

public class AnalyticsHost {
    public final measurement.LogStore log = new measurement.LogStore();

    public static void ensureInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public AppIdentity getIdentity() {
        return new AppIdentity();
    }
}
