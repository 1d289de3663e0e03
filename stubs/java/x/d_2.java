// Stand-in for the Compose runtime MutableVector (obfuscated name x.d_2).
package x;

public class d_2 {
    public Object[] b = new Object[16];
    public int d;

    public void b(Object element) {
        if (d == b.length) {
            b = java.util.Arrays.copyOf(b, d * 2);
        }
        b[d++] = element;
    }
}
