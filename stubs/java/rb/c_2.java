// Stand-in for the Material format-and-throw outline (MaterialColors.getColorOrThrow).
package rb;

public class c_2 {
    public static void k(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }
}
