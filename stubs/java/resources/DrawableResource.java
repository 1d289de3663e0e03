// Stand-in for Glide's animated-image drawable resource.
package resources;

public final class DrawableResource {
    public final android.graphics.drawable.AnimatedImageDrawable drawable;

    public DrawableResource(android.graphics.drawable.AnimatedImageDrawable drawable, int kind) {
        this.drawable = drawable;
    }
}
