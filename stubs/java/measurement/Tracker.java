// Stand-in for a Play services measurement event-logging interface.
package measurement;

import android.os.Bundle;

public interface Tracker {
    void logEvent(String origin, String name, Bundle params);
}
