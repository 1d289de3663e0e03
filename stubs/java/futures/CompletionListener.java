// Stand-in for an R8 merged Runnable (kind 1: Guava ExecutionSequencer's completion listener).
package futures;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public final class CompletionListener implements Runnable {
    private final TaskFuture task;
    private final SettableFuture next;
    private final ListenableFuture previous, output;
    private final SequencedTask state;

    /**
     * This ignores kind, so each instance runs the sequencer listener below, whatever kind is
     * passed.
     */
    public CompletionListener(TaskFuture task, SettableFuture next, ListenableFuture previous, ListenableFuture output, SequencedTask state, int kind) {
        this.task = task;
        this.next = next;
        this.previous = previous;
        this.output = output;
        this.state = state;
    }

    @Override
    public void run() {
        if (task.isDone()) {
            next.setFuture(previous);
        } else if (output.isCancelled() && state.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
            task.cancel(false);
        }
    }
}
