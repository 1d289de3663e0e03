/*
 * Checks again whether a tour step's target is on screen; if it is still missing, it queues
 * another TourRetryRunnable with the next attempt number, and otherwise it hands the step back to
 * showStep.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import com.boardgames.bd.mtproto.R;

import java.util.List;

public final class TourScrollRunnable implements Runnable {
    public final TourController controller;
    public final int position;
    public final int attempt;

    public TourScrollRunnable(TourController tourController, int position, int attempt) {
        this.controller = tourController;
        this.position = position;
        this.attempt = attempt;
    }

    public final void run() {
        TourController tourController = this.controller;
        List steps = tourController.steps;
        int position = this.position;
        // position comes from a showStep call that passed its end check, so get stays in range.
        if (tourController.findTarget(((VlessTourStep) steps.get(position)).target) == null) {
            int nextAttempt = this.attempt + 1;
            RecyclerView recyclerView = tourController.activity.findViewById(R.id.vlessMonitorList);
            if (recyclerView != null) {
                // If the list view is gone, no retry is queued and polling stops with the tour
                // left on this step.
                recyclerView.post(new TourRetryRunnable(nextAttempt, tourController, position, recyclerView));
            }
            return;
        }
        // showStep repeats its lookup and, for the button step, its listener call, and then reuses
        // the existing overlay.
        tourController.showStep(position);
    }
}
