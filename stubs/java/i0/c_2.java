// Stand-in for an unidentified Compose UI font holder (obfuscated name i0.c_2).
package i0;

public class c_2 {
    public c_2(Object value, int kind) {
    }
}
