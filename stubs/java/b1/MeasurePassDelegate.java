// Stand-in for Compose UI MeasurePassDelegate (v = zIndex).
package b1;

public class MeasurePassDelegate {
    public float v;
}
