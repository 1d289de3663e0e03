// Stand-in for androidx.fragment DefaultSpecialEffectsController transition info (container holder).
package transitions;

public class TransitionInfo {
    public android.view.ViewGroup container;
}
