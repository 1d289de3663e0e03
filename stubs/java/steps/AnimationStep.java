// Stand-in for a Material animation step (shrunk name).
package steps;

public class AnimationStep {
    public AnimationStep(int kind) {
    }
}
