// Stand-in for an unidentified Compose UI internal (obfuscated name r1.j_2).
package r1;

public class j_2 {
    public static Object b;
}
