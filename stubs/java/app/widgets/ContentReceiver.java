// Stand-in for the view androidx.core InputConnectionCompat hands committed content to.
package app.widgets;

public class ContentReceiver extends android.view.View {
    public ContentReceiver(android.content.Context context) {
        super(context);
    }
}
