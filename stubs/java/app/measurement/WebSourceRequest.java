// Stand-in for androidx.privacysandbox ads-adservices WebSourceRegistrationRequest.
package app.measurement;

public class WebSourceRequest {
}
