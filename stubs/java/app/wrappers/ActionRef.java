// Stand-in for an androidx.core merged holder: kind 19 wraps InputContentInfoCompat, kind 2 is ContentInfoCompat.BuilderCompat31Impl.
package app.wrappers;

public class ActionRef implements app.contentinfo.ContentBuilder {
    public final Object payload;
    private final app.contentinfo.ContentBuilderImpl builder = new app.contentinfo.ContentBuilderImpl();

    public ActionRef(Object payload, int kind) {
        this.payload = payload;
        if (payload instanceof android.content.ClipData) {
            builder.clip = (android.content.ClipData) payload;
            builder.source = kind;
        }
    }

    @Override
    public void setLinkUri(android.net.Uri uri) {
        builder.setLinkUri(uri);
    }

    @Override
    public void setExtras(android.os.Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public androidx.core.view.ContentInfoCompat build() {
        return builder.build();
    }
}
