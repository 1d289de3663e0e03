// Stand-in for Firebase common GlobalLibraryVersionRegistrar (R8-merged with a Tink value holder).
package agent;

public final class ValueHolder {
    public static volatile ValueHolder shared;

    public ValueHolder(int kind) {
    }

    public ValueHolder(Object value, int kind) {
    }
}
