// Stand-in for androidx.privacysandbox ads-adservices SourceRegistrationRequest.
package app.measurement;

public class SourceRegistrationRequest {
    public java.util.List<android.net.Uri> registrationUris;
    public android.view.InputEvent inputEvent;
}
