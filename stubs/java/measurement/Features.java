// Stand-in for Play services measurement feature flags.
package measurement;

public final class Features {
    public static final String defaultSessionTimeout = "session_timeout_default";
}
