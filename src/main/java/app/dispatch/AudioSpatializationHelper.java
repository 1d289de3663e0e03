/*
 * Sets the spatialization behavior on an AudioAttributes builder, a call that exists only from API
 * 32.
 */
package app.dispatch;

import android.media.AudioAttributes;

public abstract class AudioSpatializationHelper {
    public static void setSpatialization(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
