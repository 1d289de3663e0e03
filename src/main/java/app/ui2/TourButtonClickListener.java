/*
 * Overlay button listener for the tour: mode 0 ends the tour by clearing the overlay, and any
 * other mode moves to the step after the controller's current one.
 */
package app.ui2;

import android.view.View;

public final class TourButtonClickListener implements View.OnClickListener {
    public final TourController controller;
    public final int mode;

    public TourButtonClickListener(TourController tourController, int mode) {
        this.mode = mode;
        this.controller = tourController;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.controller.clearOverlay();
                return;
            default:
                // On the last step this index is past the end, and showStep then clears the
                // overlay, so Next finishes the tour.
                this.controller.showStep(this.controller.currentStep + 1);
                return;
        }
    }
}
