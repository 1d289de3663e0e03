// Stand-in for an unidentified Compose UI font helper (obfuscated name df.c_2).
package df;

public class c_2 {
    public c_2(int kind) {
    }
}
