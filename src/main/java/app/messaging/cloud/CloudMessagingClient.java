/*
 * Binds to the cloud messaging service in Google Play services through the GmsClient base, using
 * the descriptor and start action returned here. The binder the base obtains comes back through
 * createServiceInterface, which wraps it in a CloudMessagingServiceProxy.
 * MultiPurposeHandler.accept gets that proxy from getService() to send requests.
 */
package app.messaging.cloud;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.GmsClient;

import com.google.android.gms.common.Feature;

import messages.FeatureRegistry;

public final class CloudMessagingClient extends GmsClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface rather than a proxy around null.
        if (iBinder == null) {
            return null;
        }
        // A binder local to this process that already implements the descriptor is reused as is.
        // Any other binder gets a new proxy that forwards calls across it.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
        return queryLocalInterface instanceof CloudMessagingServiceProxy ? (CloudMessagingServiceProxy) queryLocalInterface : new CloudMessagingServiceProxy(iBinder);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return FeatureRegistry.features;
    }

    @Override
    public final int getMinApkVersion() {
        return 261200000;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the interface token written before each transaction in
        // MultiPurposeHandler.accept.
        return "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.cloudmessaging.service.START";
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    public CloudMessagingClient(Context context, Looper looper, int clientId, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, clientId, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
