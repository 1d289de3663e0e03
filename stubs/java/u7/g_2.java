// Stand-in for the Play services cloud-messaging IMessengerCompat proxy (shrunk name).
package u7;

import android.os.IBinder;

public final class g_2 {
    public final IBinder binder;

    public g_2(IBinder binder) {
        this.binder = binder;
    }
}
