// Stand-in for the window-inset fields and peek-height update of a newer Material BottomSheetBehavior than the pinned 1.2.1.
package behavior;

public class BottomSheetBehavior {
    public int w, v, m;
    public boolean o, p, q, s, t, u;

    public void O() {
    }
}
