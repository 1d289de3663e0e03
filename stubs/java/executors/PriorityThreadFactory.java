// Stand-in for Firebase common CustomThreadFactory (priority plus StrictMode policy).
package executors;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
