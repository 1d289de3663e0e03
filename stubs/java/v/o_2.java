// Stand-in for the Compose runtime Composer (obfuscated name v.o_2): s = skipping, F = skipToGroupEnd.
package v;

public interface o_2 {
    boolean s();

    void F();
}
