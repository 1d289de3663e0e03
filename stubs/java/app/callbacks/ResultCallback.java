// Stand-in for androidx.core's OutcomeReceiver-to-Continuation adapter (privacysandbox MeasurementManager).
package app.callbacks;

import android.os.OutcomeReceiver;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ResultCallback implements OutcomeReceiver {
    private final Continuation<Object> continuation;

    @SuppressWarnings("unchecked")
    public ResultCallback(Continuation<?> continuation) {
        this.continuation = (Continuation<Object>) continuation;
    }

    /**
     * Resumes on every call, unlike androidx.core, whose receiver resumes only on the first
     * callback.
     */
    @Override
    public void onResult(Object result) {
        continuation.resumeWith(result);
    }

    @Override
    public void onError(Throwable error) {
        continuation.resumeWith(ResultKt.createFailure(error));
    }
}
