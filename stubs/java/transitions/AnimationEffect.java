// Stand-in for androidx.fragment DefaultSpecialEffectsController animation effect.
package transitions;

public class AnimationEffect implements effects.SpecialEffect {
    @Override
    public void complete() {
    }
}
