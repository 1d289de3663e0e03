// Stand-in for Guava TrustedListenableFutureTask.TrustedFutureInterruptibleAsyncTask: calls the AsyncCallable into its future.
package futures;

import com.google.common.util.concurrent.AsyncCallable;

public final class CallableTask implements Runnable {
    private final TaskFuture owner;
    private final AsyncCallable callable;

    public CallableTask(TaskFuture owner, AsyncCallable callable) {
        this.owner = owner;
        this.callable = callable;
    }

    /**
     * Unlike Guava's task, this tracks no thread, so cancellation can't interrupt call().
     */
    @Override
    public void run() {
        if (owner.isDone()) {
            return;
        }
        try {
            owner.complete(callable.call());
        } catch (Throwable error) {
            owner.fail(error);
        }
    }
}
