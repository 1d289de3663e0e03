// Stand-in for androidx.privacysandbox ads-adservices SourceRegistrationRequest.
package app.measurement;

public class WebData {
}
