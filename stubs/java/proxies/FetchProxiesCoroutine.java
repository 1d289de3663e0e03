// Stand-in for the Material BottomSheetBehavior inset callback state (shrunk name): the behavior and its gesture-inset flag.
package proxies;

public final class FetchProxiesCoroutine {
    public Object behavior;
    public boolean applyGestureInsets;
}
