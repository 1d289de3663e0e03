// Stand-in for the Material BottomSheetBehavior inset callback state: the behavior and its gesture-inset flag.
package behavior;

public final class InsetCallbackState {
    public Object behavior;
    public boolean applyGestureInsets;
}
