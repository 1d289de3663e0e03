/*
 * Static wrappers, each making one call to an ImageDecoder, TextView, window layout, Typeface or
 * JobInfo.Builder method added in newer Android API levels. Callers reach each call through a
 * plain static method, and none of the wrappers keeps state.
 */
package app.dispatch;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Access helpers that hide newer Android API methods behind a single abstract surface.
 */
public abstract class ApiHelper  {
    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }

    public static void disableFallbackLineSpacing(TextView textView) {
        textView.setFallbackLineSpacing(false);
    }

    public static void setLowRamMemoryPolicy(ImageDecoder decoder) {
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

    /**
     * SHORT_EDGES lets the window extend into a display cutout on the short edges only;
     * allowCutoutAlways uses ALWAYS, which allows every edge.
     */
    public static void allowCutoutShortEdges(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * Builds a typeface from the default family at the given weight, with italic off.
     */
    public static Typeface createTypeface(int weight) {
        return Typeface.create(Typeface.DEFAULT, weight, false);
    }

    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void applyNetworkRequirement(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }

    public static void allowCutoutAlways(WindowManager.LayoutParams lp) {
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static void enableFallbackLineSpacing(TextView textView) {
        textView.setFallbackLineSpacing(true);
    }

    public static void useSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    /**
     * Only casts the argument: anything that is not an ImageDecoder.Source throws
     * ClassCastException, and nothing else happens.
     */
    public static void requireImageSource(Object source) {
        ImageDecoder.Source imageSource = (ImageDecoder.Source) source;
    }
}
