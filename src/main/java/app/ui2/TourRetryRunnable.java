/*
 * Schedules one polling attempt for a tour step whose target view is missing, or gives up and
 * advances. With TourScrollRunnable it forms a loop: each attempt waits 120 ms, checks again, and
 * on failure posts a new retry with the attempt count raised by one.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

public final class TourRetryRunnable implements Runnable {
    public final int attempt;
    public final TourController controller;
    public final int position;
    public final RecyclerView list;

    public TourRetryRunnable(int attempt, TourController tourController, int position, RecyclerView recyclerView) {
        this.attempt = attempt;
        this.controller = tourController;
        this.position = position;
        this.list = recyclerView;
    }

    public final void run() {
        // Give up on this step after too many attempts and move to the next one
        if (this.attempt >= 12) {
            this.controller.showStep(this.position + 1);
            return;
        }
        // Attempts 0 through 11 each add a 120 ms wait, about 1.44 seconds in all, before attempt
        // 12 skips the step.
        this.list.postDelayed(new TourScrollRunnable(this.controller, this.position, this.attempt), 120L);
    }
}
