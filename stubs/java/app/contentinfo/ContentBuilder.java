// Stand-in for androidx.core ContentInfoCompat.BuilderCompat.
package app.contentinfo;

public interface ContentBuilder {
    void setLinkUri(android.net.Uri uri);

    void setExtras(android.os.Bundle extras);

    androidx.core.view.ContentInfoCompat build();
}
