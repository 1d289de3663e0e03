// Stand-in for Compose UI NodeKind helpers (obfuscated name b1.a1_2).
package b1;

public class a1_2 {
    public static boolean d(int kind) {
        return (kind & 2) != 0;
    }
}
