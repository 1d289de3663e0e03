// Stand-in for the Compose UI font weight adjustment helper (obfuscated name l1.i).
package l1;

public class i {
    public static final i a = new i();

    public int a(android.content.Context context) {
        return 0;
    }
}
