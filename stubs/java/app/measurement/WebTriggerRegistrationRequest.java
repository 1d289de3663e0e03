// Stand-in for androidx.privacysandbox ads-adservices WebTriggerRegistrationRequest.
package app.measurement;

public class WebTriggerRegistrationRequest {
}
