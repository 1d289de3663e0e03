// Stand-in for Guava ExecutionSequencer.TaskNonReentrantExecutor: runs a task on its executor unless cancelled first.
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SequencedTask extends AtomicReference<RunState> implements Executor {
    public static int sequenceCount;
    public Executor executor;
    public Object sequencer;

    public SequencedTask(RunState state) {
        super(state);
    }

    @Override
    public void execute(Runnable task) {
        if (get() != RunState.CANCELLED) {
            executor.execute(task);
        }
    }
}
