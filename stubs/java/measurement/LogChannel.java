// Stand-in for one level of the Play services measurement logger (logs nothing).
package measurement;

public class LogChannel {
    public void log(String message, Object... args) {
    }

    public void logValue(Object value, String message) {
    }

    public void logValues(Object first, Object second, String message) {
    }
}
