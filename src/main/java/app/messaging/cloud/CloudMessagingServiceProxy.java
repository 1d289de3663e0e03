/*
 * Sends already-filled request parcels to the remote cloud messaging binder by transaction code.
 * Any exception carried in the reply is thrown to the caller.
 */
package app.messaging.cloud;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class CloudMessagingServiceProxy implements IInterface {
    public final IBinder remote;

    public CloudMessagingServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * Takes ownership of parcel: it is recycled whether the call succeeds or fails.
     */
    public final void transact(Parcel parcel, int code) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.remote.transact(code, parcel, reply, 0);
                reply.readException();
            } finally {
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Throws any Throwable, checked or not, through an unchecked type parameter.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
