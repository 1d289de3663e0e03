// Stand-in for the Play services measurement retry task (schedules nothing).
package analytics;

public class DelayedTask {
    public DelayedTask(Object scheduler, Object host, int kind) {
    }

    public void schedule(long delayMillis) {
    }
}
