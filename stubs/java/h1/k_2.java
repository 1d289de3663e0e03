// Stand-in for Compose UI SemanticsNode (obfuscated name h1.k_2): d = its configuration.
package h1;

public class k_2 {
    public final d_2 d = new d_2();
}
