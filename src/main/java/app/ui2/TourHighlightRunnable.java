/*
 * Positions the tour highlight for one step in two hops: the mode 0 instance, posted to the
 * overlay, passes a mode 1 copy to runOnUiThread, and the mode 1 instance updates the overlay. It
 * brings the overlay to the front and sets the step text and the Next or Finish label. It then
 * turns the target's screen position into content-frame coordinates, pads and clamps that
 * rectangle, and passes it to TourHighlightView. A target with zero width or height is skipped,
 * and the tour moves on to the next step.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.boardgames.bd.mtproto.R;
import com.boardgames.bd.mtproto.TourHighlightView;

public final class TourHighlightRunnable implements Runnable {
    public final View anchorView;
    public final TourController controller;
    public final int mode;
    public final int stepIndex;
    public final VlessTourStep step;
    public final View targetView;

    /**
     * Builds the mode 0 hop; its argument order differs from the mode 1 constructor below, and
     * that order alone decides the mode.
     */
    public TourHighlightRunnable(TourController tourController, View anchorView, VlessTourStep vlessTourStep, int stepIndex, View targetView) {
        this.mode = 0;
        this.controller = tourController;
        this.anchorView = anchorView;
        this.step = vlessTourStep;
        this.stepIndex = stepIndex;
        this.targetView = targetView;
    }

    public final void run() {
        switch (this.mode) {
            case 0: {
                Activity activity = this.controller.activity;
                // This runs from a view post, so it is already on the main thread, and
                // runOnUiThread runs the copy at once instead of queueing it.
                activity.runOnUiThread(new TourHighlightRunnable(this.anchorView, this.step, this.controller, this.stepIndex, this.targetView));
                return;
            }
            default: {
                View view = this.anchorView;
                view.bringToFront();
                ((TextView) view.findViewById(R.id.tourDescription)).setText(this.step.textResId);
                TextView nextButton = view.findViewById(R.id.tourNextButton);
                TourController tourController = this.controller;
                androidx.appcompat.app.AppCompatActivity activity = tourController.activity;
                // Finish replaces Next only on the last index, which is step 4 of the five.
                nextButton.setText(activity.getString(stepIndex == kotlin.collections.CollectionsKt.getLastIndex(tourController.steps) ? R.string.tour_finish : R.string.tour_next));
                View target = this.targetView;
                // A target that has not been measured, or is collapsed, cannot be outlined, so the
                // step is skipped instead of drawing an empty rect.
                if (target.getWidth() <= 0 || target.getHeight() <= 0) {
                    tourController.showStep(stepIndex + 1);
                    return;
                }
                TourHighlightView tourHighlightView = view.findViewById(R.id.tourHighlight);
                ViewGroup content = activity.findViewById(android.R.id.content);
                int[] contentLocation = new int[2];
                content.getLocationOnScreen(contentLocation);
                int[] targetLocation = new int[2];
                target.getLocationOnScreen(targetLocation);
                int padding = activity.getResources().getDimensionPixelSize(R.dimen.tour_highlight_padding);
                // Positions become relative to the content frame because the overlay lives in that
                // frame; for example, content at (0, 100), target at (40, 110) and padding 16 give
                // left 24 and top -6.
                int left = (targetLocation[0] - contentLocation[0]) - padding;
                // Continuing with a 200 by 50 target, top is clamped to 0 but right and bottom use
                // the unclamped values: right 24 + 200 + 32 = 256, bottom -6 + 50 + 32 = 76, each
                // then capped at the content width and height.
                int top = (targetLocation[1] - contentLocation[1]) - padding;
                // Clamp the padded target bounds to the content area
                RectF rect = new RectF((float) (left < 0 ? 0 : left), (float) (top < 0 ? 0 : top), (float) (left + target.getWidth() + (padding * 2) > content.getWidth() ? content.getWidth() : left + target.getWidth() + (padding * 2)), (float) (top + target.getHeight() + (padding * 2) > content.getHeight() ? content.getHeight() : top + target.getHeight() + (padding * 2)));
                // The highlight view is revealed before its rect is set.
                tourHighlightView.setVisibility(View.VISIBLE);
                tourHighlightView.setHighlightRect(rect);
                return;
            }
        }
    }

    /**
     * Builds the mode 1 hop that does the drawing work; only a mode 0 run creates it.
     */
    public TourHighlightRunnable(View anchorView, VlessTourStep vlessTourStep, TourController tourController, int stepIndex, View targetView) {
        this.mode = 1;
        this.anchorView = anchorView;
        this.step = vlessTourStep;
        this.controller = tourController;
        this.stepIndex = stepIndex;
        this.targetView = targetView;
    }
}
