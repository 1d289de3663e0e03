// Stand-in for the Play services measurement app identity.
package analytics;

public class AppIdentity {
    public String getAppId() {
        return "";
    }
}
