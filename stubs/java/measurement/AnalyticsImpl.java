// Stand-in for the Play services measurement service (analytics disabled).
package measurement;

public class AnalyticsImpl {
    public final SessionState session = new SessionState();
    public final Object clock = new Object();
    public final LogStore logger = new LogStore();
    public final MeasurementConfig config = new MeasurementConfig();
    public final EventSink events = new EventSink();

    public static void ensureSession(SessionState session) {
        MeasurementRuntime.ensureInitialized(session);
    }

    public static void ensureLogger(LogStore logger) {
        MeasurementRuntime.ensureInitialized(logger);
    }

    public static void ensureEvents(EventSink events) {
        MeasurementRuntime.ensureInitialized(events);
    }

    public boolean isEnabled() {
        return false;
    }

    public Reporter getReporter() {
        return new Reporter();
    }
}
