// Stand-in for a Compose runtime record ordered by location (obfuscated name v.h0_2, probably Invalidation).
package v;

public class h0_2 {
    public int b;
}
