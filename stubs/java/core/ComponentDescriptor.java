// Stand-in for Glide's LoadPath (internal).
package core;

public class ComponentDescriptor {
    public ComponentDescriptor(Class data, Class resource, Class transcode, java.util.List paths, Object pool) {
    }
}
