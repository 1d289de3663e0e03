// Stand-in for Play services measurement feature flags.
package analytics;

public final class Flags {
    public static final FlagValue triggerRetryLimit = new FlagValue(30);
}
