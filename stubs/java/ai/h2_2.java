// Stand-in for an R8 outline class (shrunk name): builds an IllegalStateException from a message and throws it.
package ai;

public final class h2_2 {
    public static void k(String message) {
        throw new IllegalStateException(message);
    }
}
