/*
 * Receives the service's status reply for a cloud messaging call through the binder. It completes
 * the caller's task with that status, setting the result on success or an API exception otherwise.
 */
package app.messaging.cloud;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallbackStub extends binder.BinderStub {
    public final TaskCompletionSource callback;

    public StatusCallbackStub(CloudMessagingApi api, TaskCompletionSource callback) {
        super("com.google.android.gms.common.api.internal.IStatusCallback", 1);
        this.callback = callback;
        Objects.requireNonNull(api);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Only code 1 is handled; any other code returns false.
        if (code != 1) {
            return false;
        }
        Status status = (Status) parcels.ParcelHelper.readTyped(data, Status.CREATOR);
        // Rejects a parcel that still holds data after the status.
        parcels.ParcelHelper.enforceNoData(data);
        com.google.android.gms.common.api.internal.TaskUtil.setResultOrApiException(status, null, callback);
        return true;
    }
}
