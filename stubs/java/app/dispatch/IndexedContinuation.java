// Stand-in for a Play services Tasks Continuation (R8-merged; Firebase Remote Config realtime fetch).
package app.dispatch;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class IndexedContinuation implements Continuation {
    public IndexedContinuation(Object owner, Object first, Object second, int kind) {
    }

    @Override
    public Object then(Task task) {
        return null;
    }
}
