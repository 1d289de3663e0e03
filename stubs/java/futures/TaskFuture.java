// Stand-in for Guava TrustedListenableFutureTask: a future that runs its task once and takes the task's future.
package futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public final class TaskFuture extends AbstractFuture<Object> implements Runnable {
    public CallableTask task;

    @Override
    public void run() {
        CallableTask current = task;
        task = null;
        if (current != null) {
            current.run();
        }
    }

    boolean complete(ListenableFuture<?> future) {
        return setFuture((ListenableFuture) future);
    }

    boolean fail(Throwable error) {
        return setException(error);
    }
}
