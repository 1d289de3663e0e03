// Stand-in for the Play services binder stub base class (internal).
package binder;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder {
    public BinderStub(String descriptor, int kind) {
        // Attaches null as the owner, not this, so queryLocalInterface yields null, unlike a
        // generated stub.
        attachInterface(null, descriptor);
    }

    public abstract boolean onTransact(int code, Parcel data, Parcel reply);

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return onTransact(code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
