// Stand-in for androidx.privacysandbox ads-adservices DeletionRequest.
package app.measurement;

public class DeletionRequest {
}
