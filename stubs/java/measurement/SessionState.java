// Stand-in for the Play services measurement session state (never expired).
package measurement;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class SessionState {
    public final BooleanPref canMeasureTime = new BooleanPref();
    public final AtomicLong sessionStart = new AtomicLong();
    public final AtomicLong id = new AtomicLong();
    public final AtomicReference<String> referrer = new AtomicReference<>();

    public boolean isExpired(long now) {
        return false;
    }
}
