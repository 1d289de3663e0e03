// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import java.util.List;
import org.json.JSONArray;

public class jt0 {
    public static Object a(Integer p0, Object p1, List p2) { return null; }
    public static Object a(Integer p0, dp0 p1, String p2, Object p3, JSONArray p4) { return null; }
    public static Object a(Object p0, List p1) { return null; }
}
