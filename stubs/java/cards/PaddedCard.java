// Stand-in for the androidx.cardview CardViewDelegate padding (shrunk name): user and shadow padding, applied on a view.
package cards;

import android.graphics.Rect;

public class PaddedCard {
    public final Rect userPadding = new Rect(), shadowPadding = new Rect();
    public android.view.View view;

    public static void applyPadding(PaddedCard card, int left, int top, int right, int bottom) {
        if (card.view != null) {
            card.view.setPadding(left, top, right, bottom);
        }
    }
}
