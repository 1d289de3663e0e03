// Stand-in for the logger androidx.webkit's glue loading reports reflection failures to.
package logging;

public class AppLogger {
    public static void logError(Throwable error) {
        android.util.Log.e("WebViewGlue", "Failed to load the WebView glue", error);
    }
}
