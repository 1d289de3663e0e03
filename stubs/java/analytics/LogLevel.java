// Stand-in for one level of the Play services measurement logger (logs nothing).
package analytics;

public class LogLevel {
    public void log(String message, Object... args) {
    }

    public void logValues(Object first, Object second, String message) {
    }
}
