/*
 * Ends the tour when a step times out. Mode 0 posts a mode-1 copy to the activity's UI thread, and
 * that copy calls finishTour.
 */
package app.ui2;

public final class TourTimeoutTask implements Runnable {
    public final int mode;
    public final TourManager tourManager;

    public TourTimeoutTask(TourManager tourManager, int mode) {
        this.mode = mode;
        this.tourManager = tourManager;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                try {
                    // An exception from runOnUiThread is swallowed, and the tour then stays open
                    // with no timeout.
                    tourManager.activity.runOnUiThread(new TourTimeoutTask(tourManager, 1));
                    break;
                } catch (Exception unused) {
                    break;
                }
            default:
                tourManager.finishTour();
                break;
        }
    }
}
