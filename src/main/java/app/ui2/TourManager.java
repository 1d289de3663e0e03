/*
 * Runs the guided tour over an AppCompatActivity. showStep resolves a step's target views, scrolls
 * them into view, adds a shared overlay on first use, and posts a TourHighlightTask to draw the
 * highlight. The overlay buttons and the 20-second TourTimeoutTask then move the tour on through
 * showStep or finishTour. Those helpers read and write stepIndex, overlayView and timeoutTask on
 * the main thread. finishTour removes the overlay, records the tour as shown, hands control to
 * AdManager, and calls onFinished once.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import com.boardgames.bd.mtproto.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TourManager {

    public final AppCompatActivity activity;

    public final List steps;

    /**
     * Index of the step currently shown. It is updated only when the requested index is within
     * range.
     */
    public int stepIndex;

    /**
     * Null when no tour overlay is attached.
     */
    public View overlayView;

    public final Handler handler;

    /**
     * How long each highlighted step waits before the tour ends on its own.
     */
    public final long timeoutMs;

    public Function0 onFinished;

    /**
     * The pending step timeout, or null when none is queued.
     */
    public TourTimeoutTask timeoutTask;

    public TourManager(AppCompatActivity activity) {
        this.activity = activity;
        // This order is the tour order. The second step highlights two buttons at once.
        this.steps = CollectionsKt.listOf(new TourStep[]{
            new TourStep(R.id.btnRefreshFab, R.string.tour_reload_text),
            new TourStep(CollectionsKt.listOf(new Integer[]{
                    Integer.valueOf(R.id.btnHistoryFab),
                    Integer.valueOf(R.id.btnFavoritesFab)
            }), R.string.tour_history_favorites_text),
            new TourStep(R.id.btnSupportFab, R.string.tour_support_text),
            new TourStep(R.id.btnEmailFab, R.string.tour_email_text),
            new TourStep(R.id.btnAbout, R.string.tour_about_text),
            new TourStep(R.id.btnSideToggle, R.string.tour_side_panel_text),
            new TourStep(R.id.btnSet, R.string.tour_connect_text),
            new TourStep(R.id.manualSectionWrapper, R.string.tour_manual_section_text),
            new TourStep(R.id.btn2Ray, R.string.tour_main_x_text),
            new TourStep(R.id.btnDisableAds, R.string.tour_disable_ads_text),
        });

        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutMs = 20_000L;
    }

    /**
     * With nothing pending, this only clears the field, so repeated calls do nothing more.
     */
    public final void cancelTimeout() {
        try {
            if (this.timeoutTask != null) this.handler.removeCallbacks(this.timeoutTask);
            this.timeoutTask = null;
        } catch (Exception ignored) {}
    }

    /**
     * Each stage is isolated: overlay removal runs first, then persistence and the ad hand-off in
     * try blocks that only log failures, so onFinished still runs.
     */
    public final void finishTour() {
        AppCompatActivity activity = this.activity;

        View overlay = this.overlayView;
        if (overlay != null) {
            ViewParent parent = overlay.getParent();
            ViewGroup parentGroup = null;
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            }
            if (parentGroup != null) {
                parentGroup.removeView(overlay);
            }
        }

        this.overlayView = null;

        try {
            // Written to app_prefs. AdManager.notifyTourFinished separately writes tour_shown into
            // ad_manager_prefs.
            activity.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("tour_shown", true).apply();
            boolean initialized = AdManager.sdkInitialized;
            AdManager.appOpenAutoEnabled = true;
            // This stamps tourCompletedAt, which opens the 5-second window in which showAppOpenAd
            // may still show, and prefetches only if tourActivityRef holds a live activity.
            AdManager.notifyTourFinished(activity);
            try { AdManager.adDisabled = false; } catch (Exception ignored) {}
        } catch (Exception e) {
            Log.w("TourManager", "Failed to persist tour_shown or enable AppOpen auto-show: " + e.getMessage());
        }

        try {
            boolean initialized = AdManager.sdkInitialized;
            // A second load request. It returns early if the first one already set
            // appOpenRequested.
            AdManager.loadAppOpenAd(activity);
        } catch (Exception e) {
            Log.w("TourManager", "Failed to trigger AppOpenAd load: " + e.getMessage());
        }

        if (this.onFinished != null) this.onFinished.invoke();
        // Cleared after invoking, so a repeat finishTour does not run it again.
        this.onFinished = null;
    }

    public final void showStep(int index) {
        List steps = this.steps;
        if (index >= steps.size()) { finishTour(); return; }
        this.stepIndex = index;
        TourStep step = (TourStep) steps.get(index);

        Iterable ids = step.targetIds;
        ArrayList views = new ArrayList();
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            int id = ((Number) it.next()).intValue();
            View v = null;
            // If fewer than two visible btnSet buttons are among the list's current children, the
            // first btnSet found in the activity's view tree is used instead.
            if (id == R.id.btnSet) {
                // Prefer the second visible connect button in the list
                RecyclerView rv = activity.findViewById(R.id.recyclerView);
                if (rv != null) {
                    int visibleCount = 0;
                    int i = 0; int childCount = rv.getChildCount();
                    while (i < childCount) {
                        View button = rv.getChildAt(i).findViewById(R.id.btnSet);
                        if (button != null && button.getVisibility() == View.VISIBLE) {
                            visibleCount++;
                            if (visibleCount == 2) { v = button; break; }
                        }
                        i++;
                    }
                }
                if (v == null) v = activity.findViewById(id);
            } else {
                v = activity.findViewById(id);
            }
            if (v != null) views.add(v);
        }

        // A step with no targets found is skipped by recursion. Consecutive missing steps chain
        // until one is found or the list ends and the tour finishes.
        if (views.isEmpty()) { showStep(index + 1); return; }
        // Targets off screen in a scrolling parent (the FAB row, the list) are scrolled into view.
        for (Object t : views) ((View) t).requestRectangleOnScreen(new Rect(0, 0, ((View) t).getWidth(), ((View) t).getHeight()), true);

        final AppCompatActivity activity = this.activity;
        View rootView = activity.findViewById(android.R.id.content);
        ViewGroup content = (ViewGroup) rootView;

        View overlay = this.overlayView;
        // The overlay is inflated once and reused. Its button listeners are attached only on
        // creation, and later steps only redraw the highlight.
        if (overlay == null) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            overlay = inflater.inflate(R.layout.tour_overlay, content, false);

            View skip = overlay.findViewById(R.id.tourSkipButton);
            View next = overlay.findViewById(R.id.tourNextButton);
            skip.setOnClickListener(new TourButtonListener(this, 0));
            next.setOnClickListener(new TourButtonListener(this, 1));
            content.addView(overlay);
            this.overlayView = overlay;
        }

        // Posted rather than run inline, so it executes in a later main-thread message, after the
        // scroll request and the overlay addition above.
        overlay.post(new TourHighlightTask(this, overlay, step, index, views));
    }
}
