// Stand-in for an androidx.collection map (Glide LoadPathCache cache, internal).
package collection;

public class IntArrayMap extends java.util.HashMap<Object, Object> {
    public IntArrayMap(int capacity) {
    }
}
