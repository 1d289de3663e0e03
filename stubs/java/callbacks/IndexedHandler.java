// Stand-in for a Play services OnCompleteListener (R8-merged; Firebase Remote Config realtime fetch).
package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class IndexedHandler implements OnCompleteListener {
    public IndexedHandler(int kind, Object owner, Object task) {
    }

    @Override
    public void onComplete(Task task) {
    }
}
