package sdk;

import android.util.Log;

import com.yandex.mobile.ads.common.InitializationListener;

/** Told when the ads SDK has started (AdManager.initialize); it only logs. */
public final class SdkInitAction implements InitializationListener {
    public final int kind;

    public SdkInitAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationCompleted() {
        Log.d("AdManager", "Ads SDK initialized");
    }
}
