// Stand-in for the Play services measurement trigger-URI scheduler.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class TriggerScheduler {
    public Object host;
    public boolean registering;
    public int retryDelay = 1;
    public DelayedTask retryTask;
    private final List<PendingTrigger> pending = new ArrayList<>();

    public void checkWorkerThread() {
    }

    public List<PendingTrigger> getPendingTriggers() {
        return pending;
    }
}
