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

/**
 * The constructor's argument order picks the mode: the overlay-first form gives mode 1, the
 * manager-first form mode 0, which only hops to the UI thread.
 */
public final class TourHighlightTask implements Runnable {
    public final int mode;
    public final View overlay;
    public final TourStep step;
    public final TourManager tourManager;
    public final int stepIndex;
    public final ArrayList targets;

    public TourHighlightTask(View view, TourStep tourStep, TourManager tourManager, int i, ArrayList arrayList) {
        this.mode = 1;
        this.overlay = view;
        this.step = tourStep;
        this.tourManager = tourManager;
        this.stepIndex = i;
        this.targets = arrayList;
    }

    public TourHighlightTask(TourManager tourManager, View view, TourStep tourStep, int i, ArrayList arrayList) {
        this.mode = 0;
        this.tourManager = tourManager;
        this.overlay = view;
        this.step = tourStep;
        this.stepIndex = i;
        this.targets = arrayList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ArrayList arrayList = this.targets;
        TourManager tourManager = this.tourManager;
        int i2 = this.stepIndex;
        TourStep tourStep = this.step;
        View view = this.overlay;
        switch (i) {
            case 0:
                tourManager.activity.runOnUiThread(new TourHighlightTask(view, tourStep, tourManager, i2, arrayList));
                break;
            default:
                // Keeps the overlay above views added after it.
                view.bringToFront();
                ((TextView) view.findViewById(R.id.tourDescription)).setText(tourStep.textResId);
                ((MaterialButton) view.findViewById(R.id.tourNextButton)).setText(tourManager.activity.getString(i2 == CollectionsKt.getLastIndex(tourManager.steps) ? R.string.tour_finish : R.string.tour_next));
                ArrayList arrayList2 = new ArrayList();
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    View view2 = (View) next;
                    // Views not laid out yet, with zero width or height, are dropped; if none are
                    // left the step is skipped.
                    if (view2.getWidth() > 0 && view2.getHeight() > 0) {
                        arrayList2.add(next);
                    }
                }
                if (arrayList2.isEmpty()) {
                    tourManager.showStep(i2 + 1);
                } else {
                    TourHighlightView tourHighlightView = (TourHighlightView) view.findViewById(R.id.tourHighlight);
                    AppCompatActivity adInstance = tourManager.activity;
                    ViewGroup viewGroup = (ViewGroup) adInstance.findViewById(android.R.id.content);
                    int[] iArr = new int[2];
                    viewGroup.getLocationOnScreen(iArr);
                    int dimensionPixelSize = adInstance.getResources().getDimensionPixelSize(R.dimen.tour_highlight_padding);
                    int size = arrayList2.size();
                    float f = Float.MIN_VALUE;
                    float f2 = Float.MAX_VALUE;
                    float f3 = Float.MAX_VALUE;
                    float f4 = Float.MIN_VALUE;
                    for (int i3 = 0; i3 < size; i3++) {
                        View view3 = (View) arrayList2.get(i3);
                        int[] iArr2 = new int[2];
                        view3.getLocationOnScreen(iArr2);
                        // Bounds are relative to the content view and grown by the padding on
                        // every side; e.g. a 100x40 view at 50,200 with padding 8 gives 42,192 to
                        // 158,248.
                        float f5 = (iArr2[0] - iArr[0]) - dimensionPixelSize;
                        float f6 = (iArr2[1] - iArr[1]) - dimensionPixelSize;
                        float width = f5 + view3.getWidth() + (dimensionPixelSize * 2);
                        float height = f6 + view3.getHeight() + (dimensionPixelSize * 2);
                        if (f5 < f3) {
                            f3 = f5;
                        }
                        if (f6 < f2) {
                            f2 = f6;
                        }
                        if (width > f) {
                            f = width;
                        }
                        if (height > f4) {
                            f4 = height;
                        }
                    }
                    // The union box is clamped to the content view's bounds.
                    RectF rectF = new RectF(f3 < 0.0f ? 0.0f : f3, f2 < 0.0f ? 0.0f : f2, f > viewGroup.getWidth() ? viewGroup.getWidth() : f, f4 > ((float) viewGroup.getHeight()) ? viewGroup.getHeight() : f4);
                    tourHighlightView.setVisibility(0);
                    tourHighlightView.setHighlightRect(rectF);
                    // Each shown step restarts the timeout, so the tour finishes after timeoutMs
                    // without a button press.
                    try {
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
