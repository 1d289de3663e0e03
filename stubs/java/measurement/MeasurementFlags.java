// Stand-in for Play services measurement feature flags.
package measurement;

public final class MeasurementFlags {
    public static final String TRIGGERS_FLAG = "triggers_available";
}
