// Stand-in for androidx.core's ContentInfoCompat.Compat interface.
package handlers;

import android.content.ClipData;
import android.view.ContentInfo;

public interface Handler {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
