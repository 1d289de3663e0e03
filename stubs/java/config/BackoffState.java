// Stand-in for Firebase Remote Config ConfigMetadataClient.BackoffMetadata.
package config;

import java.util.Date;

public class BackoffState {
    public Date endTime = new Date(0L);
}
