// Stand-in for Compose UI LayoutNodeLayoutDelegate (q = its measure pass delegate).
package b1;

public class LayoutNodeLayoutDelegate {
    public MeasurePassDelegate q;
}
