// Stand-in for a Play services cloud-messaging SuccessContinuation (shrunk name; passes the result on).
package q8;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class z_2 implements SuccessContinuation {
    public static final z_2 o = new z_2();

    @Override
    public Task then(Object result) {
        return Tasks.forResult(result);
    }
}
