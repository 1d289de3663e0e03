// Stand-in for an R8 throw outline (requireNotNull message).
package app.dispatch;

public class x1_2 {
    public static void c(String message) {
        throw new IllegalArgumentException(message);
    }
}
