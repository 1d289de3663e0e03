// Stand-in for the Play services measurement session controller's owner.
package measurement;

public class Analytics {
    public final AnalyticsImpl impl = new AnalyticsImpl();

    public void ensureInit() {
    }

    public void processStart() {
    }
}
