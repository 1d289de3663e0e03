// Stand-in for a Compose UI pointer-interop touch target (internal).
package ui.touch;

public interface TouchTarget {
    boolean onTouchEvent(android.view.MotionEvent event);
}
