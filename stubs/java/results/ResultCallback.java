// Stand-in for an unidentified library result-callback interface that the merged ProviderWrapper forwards to.
package results;

import android.os.Message;

public interface ResultCallback {
    void reset();

    void onError(Throwable error);

    void handle(Message message);
}
