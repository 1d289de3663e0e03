// Stand-in for the Firebase In-App Messaging ExperimentPayload proto.
package experiments;

/**
 * Fixed values here; the proto returns stored fields.
 */
public class ExperimentPayload {
    public String experimentId() {
        return "";
    }

    public String variantId() {
        return "";
    }

    public String triggerEvent() {
        return "";
    }

    public long startTimeMillis() {
        return 0L;
    }

    public long triggerTimeoutMillis() {
        return 0L;
    }

    public long timeToLiveMillis() {
        return 0L;
    }
}
