// Stand-in for the Play services measurement runtime (AppMeasurementReceiver target).
package measurement;

public class MeasurementRuntime {
    public final LogStore logger = new LogStore();
    public final TaskScheduler scheduler = new TaskScheduler();
    public final MeasurementConfig config = new MeasurementConfig();

    public static void ensureInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
