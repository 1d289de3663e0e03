// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.concurrent.CopyOnWriteArraySet;

public class yz2 {
    public static void a(CopyOnWriteArraySet p0, int p1, vz2 p2) {}
}
