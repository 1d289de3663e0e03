// Stand-in for the Play services measurement config (every flag off).
package measurement;

public class MeasurementConfig {
    public boolean isEnabled(String appId, Object flag) {
        return false;
    }

    public boolean getBoolean(String appId, Object flag) {
        return false;
    }
}
