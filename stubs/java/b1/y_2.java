// Stand-in for Compose UI LayoutNode (obfuscated name b1.y_2).
package b1;

public abstract class y_2 {
    public c1.v_2 j;
    public f0.j_2 v_3;
    public LayoutNodeLayoutDelegate w;

    public abstract x.d_2 q();

    public abstract int o();
}
