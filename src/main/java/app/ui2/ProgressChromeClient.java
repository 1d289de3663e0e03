/*
 * Drives a progress bar from a WebView's load progress, and hides both it and a text view once
 * loading completes.
 */
package app.ui2;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class ProgressChromeClient extends WebChromeClient {
    public final int mode;
    public final ProgressBar progressBar;
    public final TextView textView;

    public ProgressChromeClient(ProgressBar progressBar, TextView textView, int mode) {
        this.mode = mode;
        this.progressBar = progressBar;
        this.textView = textView;
    }

    // Both modes behave the same.
    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        // This class only ever hides the text view and never shows it again, so it stays gone
        // after the first complete load.
        if (newProgress >= 100) {
            this.textView.setVisibility(View.GONE);
        }
    }
}
