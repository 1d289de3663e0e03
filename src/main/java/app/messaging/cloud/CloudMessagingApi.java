/*
 * Declares the cloud messaging API entry point. A static holder tagged "CloudMessaging.API" pairs
 * a fresh client key with a client builder. Instances pass their context, holder, options and
 * settings straight to the GoogleApi base.
 */
package app.messaging.cloud;

import android.content.Context;

import app.core.TaggedHolder;

import com.google.android.gms.common.api.Api.ApiOptions;
import com.google.android.gms.common.api.Api.ClientKey;
import com.google.android.gms.common.api.GoogleApi.Settings;
import api.GoogleApi;

import builders.ClientBuilder;

import messages.CloudMessagingRpc;

public final class CloudMessagingApi extends GoogleApi implements CloudMessagingRpc {
    public static final TaggedHolder API;

    public CloudMessagingApi(Context context, TaggedHolder holder, ApiOptions options, Settings settings) {
        super(context, holder, options, settings);
    }

    static {
        ClientKey clientKey = new ClientKey();
        ClientBuilder builder = new ClientBuilder(4);
        API = new TaggedHolder("CloudMessaging.API", builder, clientKey);
    }

}
