// Stand-in for the Compose UI geometry Offset accessors (obfuscated name l0.c_2).
package l0;

public class c_2 {
    public static float b(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float c(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
