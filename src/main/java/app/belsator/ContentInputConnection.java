/*
 * Bridges rich content committed by an input method to a view. commitContent turns the
 * InputContentInfo into a ClipData-based payload, passes it to ViewCompat.performReceiveContent on
 * the sink's target, and returns true when the receiver consumes all of it. When the receiver
 * leaves anything unconsumed, or the read-permission request fails, the call falls back to the
 * wrapped connection's own commitContent with the original arguments.
 */
package app.belsator;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ViewCompat;

import app.content.ContentSink;

import app.wrappers.ActionRef;

import app.widgets.ContentReceiver;

import webview.compat.ProviderWrapper;

import app.contentinfo.ContentBuilder;
import app.contentinfo.ContentBuilderImpl;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ContentSink contentSink;

    public ContentInputConnection(InputConnection inputConnection, ContentSink contentSink) {
        // Passing false makes the wrapper non-mutable, so its target stays the connection given
        // here.
        super(inputConnection, false);
        this.contentSink = contentSink;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        ActionRef wrappedInfo;
        if (inputContentInfo == null) {
            wrappedInfo = null;
        } else {
            wrappedInfo = new ActionRef(new ProviderWrapper(inputContentInfo, 14), 19);
        }
        // The sink's target is cast here and later passed to performReceiveContent, so it must be
        // a ContentReceiver.
        ContentReceiver receiver = (ContentReceiver) contentSink.target;
        Bundle extras;
        // This flag asks for a read grant on the content URI. It is requested before the URI is
        // handed on.
        if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfo) ((ProviderWrapper) wrappedInfo.payload).delegate).requestPermission();
            } catch (Exception exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return super.commitContent(inputContentInfo, flags, bundle);
            }
            InputContentInfo grantedInfo = (InputContentInfo) ((ProviderWrapper) wrappedInfo.payload).delegate;
            // The caller's bundle is copied rather than changed, and a null bundle yields a fresh
            // empty one.
            extras = bundle == null ? new Bundle() : new Bundle(bundle);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", grantedInfo);
        } else {
            extras = bundle;
        }
        InputContentInfo contentInfo = (InputContentInfo) ((ProviderWrapper) wrappedInfo.payload).delegate;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentBuilder builder;
        if (Build.VERSION.SDK_INT >= 31) {
            // From API level 31 the ActionRef builder is used; below it, the clip and source
            // fields of a ContentBuilderImpl are set directly.
            builder = new ActionRef(clipData, 2);
        } else {
            ContentBuilderImpl builderImpl = new ContentBuilderImpl();
            builder = builderImpl;
            builderImpl.clip = clipData;
            builderImpl.source = 2;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(extras);
        // performReceiveContent returns whatever the receiver did not consume, so null means all
        // of it was taken.
        if (ViewCompat.performReceiveContent(receiver, builder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
