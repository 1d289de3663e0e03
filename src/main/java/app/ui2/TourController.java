/*
 * Runs a five-step guided tour over the VLESS monitor screen, highlighting one view per step in an
 * overlay inflated into the activity's content frame. showStep resolves the step's target with
 * findTarget. When that view is not on screen yet, it hands off to TourRetryRunnable and
 * TourScrollRunnable, which poll until the view appears or skip the step; when found, it posts
 * TourHighlightRunnable to draw the highlight. The Skip and Next buttons call clearOverlay and
 * showStep through TourButtonClickListener, and all of these share currentStep, overlayView and
 * onDismiss.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.ErrorReporter2;
import app.monitor.TourListener;
import app.proxy.MonitorActionTask;
import app.proxy.MonitorItem;
import app.proxy.ProxyType;
import app.proxy2.SectionKey;

import com.boardgames.bd.mtproto.R;

import java.util.List;

public final class TourController {
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Index of the step last shown; Next adds one to it, and showStep sets it only after its
     * end-of-list check.
     */
    public int currentStep;
    public final TourListener listener;
    /**
     * Optional callback that clearOverlay runs and then resets to null, so each assignment fires
     * at most once.
     */
    public MonitorActionTask onDismiss;
    /**
     * The inflated overlay while the tour is visible, null otherwise; showStep reuses it so later
     * steps never add a second copy.
     */
    public View overlayView;
    public final List steps;

    public TourController(androidx.appcompat.app.AppCompatActivity activity, TourListener tourListener) {
        this.activity = activity;
        this.listener = tourListener;
        ProxyType vless = ProxyType.VLESS;
        // List order is tour order: SS/BL section, VLESS/BL section, VLESS/WL section, top panel,
        // then the SS/BL open button; each string id is the description for that step.
        this.steps = kotlin.collections.CollectionsKt.listOf(new VlessTourStep[]{new VlessTourStep(new SectionTarget(ProxyType.SS, "BL"), R.string.tour_vless_ss_text), new VlessTourStep(new SectionTarget(vless, "BL"), R.string.tour_vless_vless_bl_text), new VlessTourStep(new SectionTarget(vless, "WL"), R.string.tour_vless_vless_wl_text), new VlessTourStep(new TopPanelTarget(), R.string.tour_vless_top_text), new VlessTourStep(new ProxyButtonTarget(), R.string.tour_vless_open_text)});
    }

    /**
     * Detaches the overlay from whichever ViewGroup holds it, then runs onDismiss; a second call
     * does nothing more, because both fields end up null.
     */
    public final void clearOverlay() {
        View view = this.overlayView;
        if (view != null) {
            ViewGroup viewGroup = null;
            ViewParent parent = view != null ? view.getParent() : null;
            if (parent instanceof ViewGroup) {
                viewGroup = (ViewGroup) parent;
            }
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }
        }
        this.overlayView = null;
        MonitorActionTask monitorActionTask = this.onDismiss;
        if (monitorActionTask != null) {
            monitorActionTask.invoke();
        }
        this.onDismiss = null;
    }

    /**
     * Returns the view currently showing a target, or null when none is found; targets other than
     * the three tour kinds are reported through ErrorReporter2 and also give null.
     */
    public final View findTarget(TourTarget tourTarget) {
        int index = 0;
        if (tourTarget instanceof TopPanelTarget) {
            return this.activity.findViewById(R.id.vlessTopPanel);
        }
        if (tourTarget instanceof SectionTarget) {
            SectionTarget sectionTarget = (SectionTarget) tourTarget;
            RecyclerView recyclerView = this.activity.findViewById(R.id.vlessMonitorList);
            if (recyclerView == null) {
                return null;
            }
            // getChildCount covers only the rows RecyclerView has laid out right now, so an
            // off-screen section is not found and the caller has to retry.
            int childCount = recyclerView.getChildCount();
            while (index < childCount) {
                View child = recyclerView.getChildAt(index);
                Object tag = child.getTag();
                SectionKey sectionKey = tag instanceof SectionKey ? (SectionKey) tag : null;
                // Tags are compared ignoring case, so a row tagged bl matches the target tag BL.
                if (sectionKey != null && sectionKey.protocolType == sectionTarget.protocolType && sectionTarget.listTag.equalsIgnoreCase(sectionKey.listTag)) {
                    return child;
                }
                index++;
            }
            return null;
        } else if (tourTarget instanceof ProxyButtonTarget) {
            RecyclerView recyclerView = this.activity.findViewById(R.id.vlessMonitorList);
            if (recyclerView == null) {
                return null;
            }
            int childCount = recyclerView.getChildCount();
            while (index < childCount) {
                View child = recyclerView.getChildAt(index);
                // Rows carry their MonitorItem under the vlessItemOpen key; the result is the open
                // button inside the first SS/BL row, not the row itself.
                Object tag = child.getTag(R.id.vlessItemOpen);
                MonitorItem monitorItem = tag instanceof MonitorItem ? (MonitorItem) tag : null;
                if (monitorItem != null && monitorItem.protocolType == ProxyType.SS && "BL".equalsIgnoreCase(monitorItem.listTag)) {
                    return child.findViewById(R.id.vlessItemOpen);
                }
                index++;
            }
            return null;
        } else {
            ErrorReporter2.report();
            return null;
        }
    }

    public final void showStep(final int index) {
        // Index one past the end closes the tour; callers must pass a non-negative index, or get
        // throws.
        if (index >= this.steps.size()) {
            clearOverlay();
            return;
        }
        this.currentStep = index;
        final VlessTourStep vlessTourStep = (VlessTourStep) this.steps.get(index);
        TourTarget tourTarget = vlessTourStep.target;
        if (tourTarget instanceof ProxyButtonTarget) {
            // Before the search, the listener receives the same SS type and BL tag that findTarget
            // looks for on the button step.
            this.listener.invoke(ProxyType.SS, "BL");
        }
        View targetView = findTarget(tourTarget);
        if (targetView == null) {
            // The target row is not laid out yet; retry after the list settles
            RecyclerView recyclerView = this.activity.findViewById(R.id.vlessMonitorList);
            if (recyclerView != null) {
                // The retry chain starts at attempt 0; if the list view is missing, nothing is
                // scheduled and the tour stays on this step.
                recyclerView.post(new TourRetryRunnable(0, this, index, recyclerView));
            }
            return;
        }
        final androidx.appcompat.app.AppCompatActivity activity = this.activity;
        ViewGroup viewGroup = activity.findViewById(android.R.id.content);
        View overlay = this.overlayView;
        // The overlay and its two button listeners are created only once, on the first step that
        // finds its target.
        if (overlay == null) {
            overlay = LayoutInflater.from(activity).inflate(R.layout.tour_overlay, viewGroup, false);
            overlay.findViewById(R.id.tourSkipButton).setOnClickListener(new TourButtonClickListener(this, 0));
            overlay.findViewById(R.id.tourNextButton).setOnClickListener(new TourButtonClickListener(this, 1));
            viewGroup.addView(overlay);
            this.overlayView = overlay;
        }
        // The highlight is posted rather than drawn now, so it runs after the current message,
        // once the overlay just added has been attached.
        overlay.post(new TourHighlightRunnable(this, overlay, vlessTourStep, index, targetView));
    }
}
