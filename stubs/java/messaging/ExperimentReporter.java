// Stand-in for Firebase In-App Messaging AbtIntegrationHelper.
package messaging;

import abtesting.AbTesting;

public class ExperimentReporter {
    public final AbTesting abTesting = new AbTesting();
}
