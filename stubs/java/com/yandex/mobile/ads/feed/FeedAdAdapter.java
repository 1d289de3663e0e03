// Stand-in for the Yandex Mobile Ads SDK (public API).
package com.yandex.mobile.ads.feed;

public class FeedAdAdapter {
}
