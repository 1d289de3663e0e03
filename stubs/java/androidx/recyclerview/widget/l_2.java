// Stand-in for grpc-core AtomicBackoff.State repackaged under this name (c = saved value, d = owner).
package androidx.recyclerview.widget;

public class l_2 {
    public long c;
    public Object d;
}
