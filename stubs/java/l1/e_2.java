// Stand-in for the Compose UI shared font cache (obfuscated name l1.e_2).
package l1;

public class e_2 {
    public static final Object a = new Object();
}
