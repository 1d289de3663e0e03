// Stand-in for an R8 string-concatenation outline (Kotlin collection range messages).
package u3;

public class c_2 {
    public static String d(String a, int b, String c, int d, String e) {
        return a + b + c + d + e;
    }
}
