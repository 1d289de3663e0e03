// Stand-in for a Play services Tasks SuccessContinuation as Firebase uses it.
package continuations;

import com.google.android.gms.tasks.Task;

public interface TaskFunction {
    Task toTask(Object arg);
}
