// Stand-in for the Play services cloud-messaging feature list.
package messages;

import com.google.android.gms.common.Feature;

public final class FeatureRegistry {
    public static final Feature[] features = new Feature[0];
}
