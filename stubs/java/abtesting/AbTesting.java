// Stand-in for Firebase A/B Testing (FirebaseABTesting): analytics is never available here.
package abtesting;

import java.util.List;

public class AbTesting {
    public void requireAnalytics() throws AbTestingException {
        throw new AbTestingException("The Analytics SDK is not available.");
    }

    public void addExperiments(List<ExperimentInfo> experiments) {
    }
}
