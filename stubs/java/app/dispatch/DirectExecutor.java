// Stand-in for a direct Executor (R8-merged; Runnable::run) as privacysandbox MeasurementManager uses it.
package app.dispatch;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public DirectExecutor(int kind) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
