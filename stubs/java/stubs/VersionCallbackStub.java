// Stand-in for the Play services cloud-messaging version callback binder.
package stubs;

import android.os.Binder;
import com.google.android.gms.tasks.TaskCompletionSource;

public class VersionCallbackStub extends Binder {
    public VersionCallbackStub(Object api, TaskCompletionSource completion) {
    }
}
