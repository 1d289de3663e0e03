// Stand-in for Glide's UnitTranscoder (internal).
package markers;

public class ComponentMarker {
    public ComponentMarker(int kind) {
    }
}
