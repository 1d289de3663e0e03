// Stand-in for a Play services measurement pending trigger URI.
package analytics;

public class PendingTrigger {
}
