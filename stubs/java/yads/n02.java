// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import com.yandex.mobile.ads.feed.FeedAdAdapter;

public class n02 {
    public static Object a(FeedAdAdapter p0) { return null; }
}
