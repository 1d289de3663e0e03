/*
 * Shows a progress bar and loading text while a page loads and hides them when it finishes. In
 * mode 1 it replaces the platform error handling by sending the WebView to a fixed fallback help
 * page; any other mode defers to WebViewClient.
 */
package app.ui2

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

internal class HelpPageWebClient(private val progressBar: ProgressBar, private val loadingText: TextView, private val mode: Int) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        progressBar.visibility = View.VISIBLE
        loadingText.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        progressBar.visibility = View.GONE
        loadingText.visibility = View.GONE
    }

    public override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        if (mode != 1) {
            super.onReceivedError(view, request, error)
        } else {
            val currentUrl = view?.getUrl()
            val hasCurrent = currentUrl != null && !currentUrl.isBlank()
            // The comparison with the fallback address stops a reload loop when the fallback page
            // itself fails, and a null or blank current URL skips the redirect. Unlike the
            // HTTP-error handler, this one makes no main-frame check, so any failed resource swaps
            // the page.
            if (hasCurrent && currentUrl != "https://storage.example/help-v1ess/index.html") {
                view?.loadUrl("https://storage.example/help-v1ess/index.html")
            }
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        if (mode != 1) {
            super.onReceivedHttpError(view, request, errorResponse)
        } else {
            val currentUrl = view?.getUrl()
            val hasCurrent = currentUrl != null && !currentUrl.isBlank()
            // Only an HTTP error of the main document triggers the same redirect; a failing
            // subresource leaves the page.
            if (request?.isForMainFrame == true && hasCurrent && currentUrl != "https://storage.example/help-v1ess/index.html") {
                // The new load fires onPageStarted again, so the indicators reappear until the
                // fallback page finishes.
                view?.loadUrl("https://storage.example/help-v1ess/index.html")
            }
        }
    }
}
