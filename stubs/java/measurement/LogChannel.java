// Stand-in for one level of the Play services measurement logger (logs nothing).
package measurement;

public class LogChannel {
    public void log(String message) {
    }

    public void logValue(Object value, String message) {
    }
}
