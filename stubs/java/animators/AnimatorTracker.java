// Stand-in for a Material animator listener that tracks running animators (shrunk name).
package animators;

public class AnimatorTracker extends android.animation.AnimatorListenerAdapter {
}
