// Stand-in for Glide's DecodePath (internal).
package core;

public class ComponentSpec {
    public ComponentSpec(Class data, Class resource, Class transcode, java.util.List decoders, markers.ComponentMarker transcoder, Object pool) {
    }
}
