// Stand-in for androidx.webkit IncompatibleApkWebViewProviderFactory (no WebView glue available).
package webview.compat;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class FallbackProviderFactory implements ProviderFactory {
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("WebView glue is not available");
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[0];
    }

    @Override
    public WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        throw new UnsupportedOperationException("WebView glue is not available");
    }
}
