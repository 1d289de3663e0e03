// Stand-in for grpc-okhttp's framed Settings (obfuscated name b1.p_2): values by id and which are set.
package b1;

public class p_2 {
    public final int[] a = new int[10];
    public int b;

    public boolean a(int id) {
        return (b & (1 << id)) != 0;
    }
}
