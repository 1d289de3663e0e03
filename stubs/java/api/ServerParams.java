// Stand-in for Play services ComplianceOptions (cloud-messaging request metadata).
package api;

public class ServerParams {
    public ServerParams(int callerProductId, int dataOwnerProductId, int processingReason, boolean active) {
    }
}
