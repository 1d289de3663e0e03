// Stand-in for Play services Tasks.forResult under a shrunk-helper name.
package reporting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ErrorReporter {
    public static Task completedTask(Object result) {
        return Tasks.forResult(result);
    }
}
