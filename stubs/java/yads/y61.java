// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public class y61 {
    public static Object a(t61 p0, ty1 p1, f81 p2, y61 p3, mt p4, Object p5) { return null; }
    public static Object a(y61 p0, f81 p1, py1 p2, ty1 p3, py1 p4, Object p5) { return null; }
    public static Object a(List p0, Function1 p1, ty1 p2, y61 p3, mt p4, Object p5) { return null; }
    public static Object a(y61 p0, ArrayList p1, f81 p2, dp0 p3, ty1 p4, int p5) { return null; }
    public static Object a(y61 p0, f81 p1, mt p2, t61 p3, t61 p4, int p5) { return null; }
    public static Object a(Object p0, f81 p1, nr p2) { return null; }
    public static Object a(Object p0, f81 p1, sm2 p2) { return null; }
    public static Object a(t61 p0, ty1 p1, f81 p2, y61 p3, Object p4) { return null; }
    public static Object a(f81 p0, boolean p1) { return null; }
    public static Object a(f81 p0, py1 p1, ty1 p2, Object p3) { return null; }
    public static Object a(f81 p0, t61 p1, ty1 p2, Object p3) { return null; }
    public static Object b(f81 p0, py1 p1, ty1 p2, Object p3) { return null; }
    public static Object b(f81 p0, t61 p1, ty1 p2, Object p3) { return null; }
    public static Object c(f81 p0, py1 p1, ty1 p2, Object p3) { return null; }
    public static Object d(f81 p0, py1 p1, ty1 p2, Object p3) { return null; }
}
