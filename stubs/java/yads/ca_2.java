// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.Map;

public class ca_2 {
    public static void a(o04 p0, String p1, Map p2, hc4 p3) {}
}
