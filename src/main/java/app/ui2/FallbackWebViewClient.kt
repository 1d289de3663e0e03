package app.ui2

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Sends the view to a fixed fallback page whenever loading fails or the server answers the page
 * itself with an HTTP error.
 */
class FallbackWebViewClient : WebViewClient() {
    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        val currentUrl = view?.url
        val fallbackUrl = "https://docs.example/index.html"
        // Skipped when nothing is loaded yet or the fallback is already showing, so a failing
        // fallback cannot reload itself endlessly.
        if (!currentUrl.isNullOrBlank() && currentUrl != fallbackUrl) {
            view?.loadUrl(fallbackUrl)
        }
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        val currentUrl = view?.url
        val fallbackUrl = "https://docs.example/index.html"
        // Only an HTTP error of the main document counts; a failing subresource leaves the page.
        if (request?.isForMainFrame == true && !currentUrl.isNullOrBlank() && currentUrl != fallbackUrl) {
            view?.loadUrl(fallbackUrl)
        }
    }
}
