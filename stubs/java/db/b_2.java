// Stand-in for the Compose UI Offset(x, y) packer (obfuscated name db.b_2).
package db;

public class b_2 {
    public static long d(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
