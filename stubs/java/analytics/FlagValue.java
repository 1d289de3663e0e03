// Stand-in for a Play services measurement flag value.
package analytics;

public class FlagValue {
    private final Object value;

    public FlagValue(Object value) {
        this.value = value;
    }

    public Object get(Object appId) {
        return value;
    }
}
