// Stand-in for androidx.core ContentInfoCompat.BuilderCompatImpl (before API 31).
package app.contentinfo;

public class ContentBuilderImpl implements ContentBuilder {
    public android.content.ClipData clip;
    public int source;
    private android.net.Uri linkUri;
    private android.os.Bundle extras;

    @Override
    public void setLinkUri(android.net.Uri uri) {
        linkUri = uri;
    }

    @Override
    public void setExtras(android.os.Bundle extras) {
        this.extras = extras;
    }

    /**
     * No setFlags exists here, so built content keeps the Builder's default flags of 0.
     */
    @Override
    public androidx.core.view.ContentInfoCompat build() {
        return new androidx.core.view.ContentInfoCompat.Builder(clip, source).setLinkUri(linkUri).setExtras(extras).build();
    }
}
