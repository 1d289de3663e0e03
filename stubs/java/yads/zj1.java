// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.List;

public class zj1 {
    public static boolean a(double p0) { return false; }
    public static boolean a(long p0) { return false; }
    public static boolean a(List p0) { return false; }
    public static boolean b(long p0) { return false; }
    public static boolean b(List p0) { return false; }
    public static boolean c(long p0) { return false; }
}
