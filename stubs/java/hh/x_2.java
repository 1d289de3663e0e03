// Stand-in for kotlinx.coroutines internal ThreadState (obfuscated name hh.x_2): context, old values, elements, index.
package hh;

public class x_2 {
    public final kotlin.coroutines.CoroutineContext a;
    public final Object[] b;
    public final Object[] c;
    public int d;

    public x_2(kotlin.coroutines.CoroutineContext context, int size) {
        a = context;
        b = new Object[size];
        c = new Object[size];
    }
}
