// Stand-in for Compose UI SemanticsProperties (obfuscated name h1.n_2): n = the TraversalIndex key.
package h1;

public class n_2 {
    public static final Object n = "TraversalIndex";
}
