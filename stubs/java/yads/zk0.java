// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.List;

public class zk0 {
    public static int a(List p0, List p1) { return 0; }
}
