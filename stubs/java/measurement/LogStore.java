// Stand-in for the Play services measurement logger.
package measurement;

public class LogStore {
    public final LogChannel warning = new LogChannel();
    public final LogChannel verbose = new LogChannel();

    public static Object safeArg(Object value) {
        return value;
    }
}
