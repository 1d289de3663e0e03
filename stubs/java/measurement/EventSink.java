// Stand-in for the Play services measurement event logger (logs nothing).
package measurement;

import android.os.Bundle;

public class EventSink {
    public void logErrorEvent(String origin, String name, Bundle params) {
    }

    public void logEventWithTimestamp(long timestamp, Object value, String origin, String name) {
    }

    public void logEventBundle(long timestamp, long elapsed, Bundle params, String origin, String name) {
    }
}
