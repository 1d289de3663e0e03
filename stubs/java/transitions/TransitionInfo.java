// Stand-in for androidx.fragment DefaultSpecialEffectsController transition info (container and animated view).
package transitions;

public class TransitionInfo {
    public android.view.ViewGroup container;
    public android.view.View view;
}
