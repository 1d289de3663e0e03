// Stand-in for the androidx.core InputConnectionCompat commit-content listener (holds its target view).
package app.content;

public class ContentSink {
    public Object target;
}
