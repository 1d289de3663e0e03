// Stand-in for Firebase A/B Testing AbtExperimentInfo.
package abtesting;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ExperimentInfo {
    private final Map<String, String> values = new HashMap<>();

    public ExperimentInfo(String experimentId, String variantId, String triggerEvent, Date startTime, long triggerTimeoutMillis, long timeToLiveMillis) {
        values.put("experimentId", experimentId);
        values.put("variantId", variantId);
        values.put("triggerEvent", triggerEvent);
        values.put("experimentStartTime", String.valueOf(startTime.getTime()));
        values.put("triggerTimeoutMillis", String.valueOf(triggerTimeoutMillis));
        values.put("timeToLiveMillis", String.valueOf(timeToLiveMillis));
    }

    public Map<String, String> toStringMap() {
        return new HashMap<>(values);
    }

    /**
     * Checks only the two ids, while Firebase A/B Testing also requires start time, trigger
     * timeout and time to live, so a map missing those passes here and then fails in
     * Long.parseLong.
     */
    public static void validate(Map<String, String> map) throws AbTestingException {
        if (map.get("experimentId") == null || map.get("variantId") == null) throw new AbTestingException("experiment is missing required keys");
    }

    public static ExperimentInfo fromMap(Map<String, String> map) throws AbTestingException {
        validate(map);
        return new ExperimentInfo(map.get("experimentId"), map.get("variantId"), map.get("triggerEvent"), new Date(Long.parseLong(map.get("experimentStartTime"))), Long.parseLong(map.get("triggerTimeoutMillis")), Long.parseLong(map.get("timeToLiveMillis")));
    }
}
