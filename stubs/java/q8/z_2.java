// Stand-in for a Play services cloud-messaging Continuation (shrunk name; passes the result on).
package q8;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class z_2 implements Continuation {
    public static final z_2 o = new z_2();

    @Override
    public Object then(Task task) {
        return task.getResult();
    }
}
