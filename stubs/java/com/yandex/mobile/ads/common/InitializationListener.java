// Stand-in for the Yandex Mobile Ads SDK (public API).
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
