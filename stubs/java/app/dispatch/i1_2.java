// Stand-in for R8 throw outlines (Kotlin roundToInt NaN check, range checks).
package app.dispatch;

public class i1_2 {
    public static void d(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void f(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
