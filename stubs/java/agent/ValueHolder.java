// Stand-in for Firebase common GlobalLibraryVersionRegistrar.
package agent;

public final class ValueHolder {
    public static volatile ValueHolder shared;

    public ValueHolder(int kind) {
    }
}
