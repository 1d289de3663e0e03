// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.List;

public class jl0 {
    public static int a(jl0 p0, jl0 p1) { return 0; }
    public static int a(List p0, List p1) { return 0; }
    public static int b(jl0 p0, jl0 p1) { return 0; }
}
