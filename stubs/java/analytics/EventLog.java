// Stand-in for the Play services measurement logger.
package analytics;

public class EventLog {
    public final LogLevel warning = new LogLevel();

    public static Object safeArg(Object value) {
        return value;
    }
}
