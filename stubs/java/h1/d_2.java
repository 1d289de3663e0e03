// Stand-in for Compose UI SemanticsConfiguration (obfuscated name h1.d_2): b = its property map.
package h1;

public class d_2 {
    public final java.util.Map<Object, Object> b = new java.util.HashMap<>();
}
