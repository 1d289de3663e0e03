// Stand-in for an R8 merged pair class (kind 19: Jackson PropertySerializerMap.SerializerAndMapResult).
package app.core;

public class t0_2 {
    public t0_2(int kind, Object first, Object second) {
    }
}
