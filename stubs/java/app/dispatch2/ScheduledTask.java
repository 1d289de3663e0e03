// Stand-in for grpc-core Rescheduler.FutureRunnable.
package app.dispatch2;

public abstract class ScheduledTask {
    public Object scheduled;
    public State state;

    public abstract void runNow();

    public interface State {
        boolean isActive();
    }
}
