// Stand-in for Play services measurement feature flags.
package measurement;

public final class MeasurementFlags {
    public static final analytics.FlagValue triggerRetryLimit = new analytics.FlagValue(30);
    public static final String defaultSessionTimeout = "session_timeout_default";
    public static final String TRIGGERS_FLAG = "triggers_available";
}
