// Stand-in for an unidentified composable taking an ad unit id (obfuscated name w4.b_2).
package w4;

public class b_2 {
    public static void a(Object modifier, String adUnitId, v.o_2 composer, int changed, int defaults) {
    }
}
