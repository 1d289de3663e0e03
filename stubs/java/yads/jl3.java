// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

public class jl3 {
    public static void a(jl3 p0) {}
    public static void b(jl3 p0) {}
    public static void c(jl3 p0) {}
}
