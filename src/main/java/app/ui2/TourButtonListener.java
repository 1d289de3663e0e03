/*
 * Handles the tour overlay's buttons. Mode 0 ends the tour; any other mode moves to the next step,
 * and past the last step that finishes the tour.
 */
package app.ui2;

import android.view.View;

public final class TourButtonListener implements View.OnClickListener {
    public final int mode;
    public final TourManager tourManager;

    public TourButtonListener(TourManager tourManager, int mode) {
        this.mode = mode;
        this.tourManager = tourManager;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // The step timeout is cancelled first so it cannot end the tour after the user has
                // acted.
                this.tourManager.cancelTimeout();
                this.tourManager.finishTour();
                break;
            default:
                this.tourManager.cancelTimeout();
                this.tourManager.showStep(this.tourManager.stepIndex + 1);
                break;
        }
    }
}
