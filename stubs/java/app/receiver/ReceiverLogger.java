// Stand-in for the Play Core internal logger (logs nothing).
package app.receiver;

public class ReceiverLogger {
    public void log(String format, Object... args) {
    }
}
