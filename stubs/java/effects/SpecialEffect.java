// Stand-in for androidx.fragment SpecialEffectsController effect.
package effects;

public interface SpecialEffect {
    void complete();
}
