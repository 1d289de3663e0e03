// Stand-in for Compose UI Modifier.Node (obfuscated name f0.j_2).
package f0;

public class j_2 implements b1.g_2 {
    public j_2 b = this;
    public j_2 f;
    public b1.z0_2 i;
}
