// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.List;

public class qw1 {
    public static void a(List p0, t14 p1) {}
}
