// Stand-in for the Yandex Mobile Ads SDK (internal class).
package yads;

import android.widget.TextView;
import org.json.JSONObject;

public class sz4 {
    public static Object a(TextView p0, py1 p1, py1 p2, py1 p3, ty1 p4, JSONObject p5) { return null; }
}
