/*
 * Positions the tour highlight for one step. Constructor argument order sets the mode. With
 * TourManager first, mode 0 only re-dispatches a mode-1 copy onto the activity's UI thread. With
 * the overlay first, mode 1 updates the overlay text and button label, draws one rectangle around
 * every measured target, and arms the step timeout. A step whose targets all have zero size is
 * skipped.
 */
package app.ui2;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.collections.CollectionsKt;
import com.boardgames.bd.mtproto.R;
import com.boardgames.bd.mtproto.TourHighlightView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;

public final class TourHighlightTask implements Runnable {
    public final int mode;
    public final View overlay;
    public final TourStep step;
    public final TourManager tourManager;
    public final int stepIndex;
    public final ArrayList targets;

    public TourHighlightTask(View overlay, TourStep tourStep, TourManager tourManager, int stepIndex, ArrayList targets) {
        this.mode = 1;
        this.overlay = overlay;
        this.step = tourStep;
        this.tourManager = tourManager;
        this.stepIndex = stepIndex;
        this.targets = targets;
    }

    public TourHighlightTask(TourManager tourManager, View overlay, TourStep tourStep, int stepIndex, ArrayList targets) {
        this.mode = 0;
        this.tourManager = tourManager;
        this.overlay = overlay;
        this.step = tourStep;
        this.stepIndex = stepIndex;
        this.targets = targets;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                tourManager.activity.runOnUiThread(new TourHighlightTask(overlay, step, tourManager, stepIndex, targets));
                break;
            default:
                // The overlay is brought above siblings added since it was inflated. The last
                // step, index 9 of the 10 steps, gets the tour_finish label instead of tour_next.
                overlay.bringToFront();
                ((TextView) overlay.findViewById(R.id.tourDescription)).setText(step.textResId);
                ((MaterialButton) overlay.findViewById(R.id.tourNextButton)).setText(tourManager.activity.getString(stepIndex == CollectionsKt.getLastIndex(tourManager.steps) ? R.string.tour_finish : R.string.tour_next));
                ArrayList laidOutTargets = new ArrayList();
                Iterator it = targets.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    View target = (View) next;
                    // Views with zero width or height are left out, so they add nothing to the
                    // highlight box.
                    if (target.getWidth() > 0 && target.getHeight() > 0) {
                        laidOutTargets.add(next);
                    }
                }
                if (laidOutTargets.isEmpty()) {
                    // Skipping goes through showStep, which finishes the tour once the index
                    // passes the last step.
                    tourManager.showStep(stepIndex + 1);
                } else {
                    TourHighlightView tourHighlightView = overlay.findViewById(R.id.tourHighlight);
                    AppCompatActivity activity = tourManager.activity;
                    ViewGroup content = activity.findViewById(android.R.id.content);
                    int[] contentLocation = new int[2];
                    content.getLocationOnScreen(contentLocation);
                    int padding = activity.getResources().getDimensionPixelSize(R.dimen.tour_highlight_padding);
                    int size = laidOutTargets.size();
                    // right and bottom start at Float.MIN_VALUE, the smallest positive float. left
                    // and top start at MAX_VALUE, so the first target replaces them.
                    float right = Float.MIN_VALUE;
                    float top = Float.MAX_VALUE;
                    float left = Float.MAX_VALUE;
                    float bottom = Float.MIN_VALUE;
                    // For multi-target steps such as history plus favorites, the box is the union
                    // of every padded target rectangle.
                    for (int index = 0; index < size; index++) {
                        View target = (View) laidOutTargets.get(index);
                        int[] targetLocation = new int[2];
                        target.getLocationOnScreen(targetLocation);
                        // Coordinates are relative to the content view and padded on every side.
                        // For example, content at screen (0, 100) and a target at (40, 300) sized
                        // 80 by 48 with padding 8 gives left 32, top 192, right 128 and bottom
                        // 256.
                        float targetLeft = (targetLocation[0] - contentLocation[0]) - padding;
                        float targetTop = (targetLocation[1] - contentLocation[1]) - padding;
                        float targetRight = targetLeft + target.getWidth() + (padding * 2);
                        float targetBottom = targetTop + target.getHeight() + (padding * 2);
                        if (targetLeft < left) {
                            left = targetLeft;
                        }
                        if (targetTop < top) {
                            top = targetTop;
                        }
                        if (targetRight > right) {
                            right = targetRight;
                        }
                        if (targetBottom > bottom) {
                            bottom = targetBottom;
                        }
                    }
                    // Clamped to the content bounds: a padded left of -5 becomes 0, and a right
                    // edge beyond the content width becomes that width.
                    RectF rect = new RectF(left < 0.0f ? 0.0f : left, top < 0.0f ? 0.0f : top, right > content.getWidth() ? content.getWidth() : right, bottom > ((float) content.getHeight()) ? content.getHeight() : bottom);
                    tourHighlightView.setVisibility(View.VISIBLE);
                    tourHighlightView.setHighlightRect(rect);
                    try {
                        // Each shown step restarts the 20-second clock by removing any previous
                        // timeout before posting a new mode-0 TourTimeoutTask. If this throws, the
                        // step stays highlighted with no timeout.
                        tourManager.cancelTimeout();
                        TourTimeoutTask timeoutTask = new TourTimeoutTask(tourManager, 0);
                        tourManager.timeoutTask = timeoutTask;
                        tourManager.handler.postDelayed(timeoutTask, tourManager.timeoutMs);
                    } catch (Exception unused) {
                    }
                }
                break;
        }
    }
}
