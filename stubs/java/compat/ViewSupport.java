// Stand-in for androidx.core ViewCompat's view property map (shrunk internal).
package compat;

public final class ViewSupport {
    public static final java.util.WeakHashMap views = new java.util.WeakHashMap();
}
