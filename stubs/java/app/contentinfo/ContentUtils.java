// Stand-in for androidx.core ViewCompat.performReceiveContent as InputConnectionCompat calls it.
package app.contentinfo;

public class ContentUtils {
    public static androidx.core.view.ContentInfoCompat commitContent(android.view.View view, androidx.core.view.ContentInfoCompat payload) {
        return androidx.core.view.ViewCompat.performReceiveContent(view, payload);
    }
}
