/*
 * Coroutine body that AdLifecycleListener launches on Dispatchers.IO after an app-open ad is
 * dismissed; it writes two long values into the given preferences.
 */
package app.ui2;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Persists the app-open expiry and the last-shown time. expiresAt is fixed at creation, while
 * AdManager.appOpenLastShownMs is read when the body runs.
 */
public final class AppOpenPrefsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SharedPreferences prefs;
    public final long expiresAt;

    public AppOpenPrefsCoroutine(SharedPreferences sharedPreferences, long j, Continuation continuation) {
        super(2, continuation);
        this.prefs = sharedPreferences;
        this.expiresAt = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A copy made for a new continuation keeps the same preferences and expiry.
        return new AppOpenPrefsCoroutine(this.prefs, this.expiresAt, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AppOpenPrefsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SharedPreferences sharedPreferences = this.prefs;
        // throwOnFailure rethrows a failed resume value before either write.
        ResultKt.throwOnFailure(obj);
        try {
            // These are two separate synchronous commits. If the first throws, the second never
            // runs, and because the exception is swallowed a write error still ends in Unit.
            sharedPreferences.edit().putLong("app_open_expires_at_ms", this.expiresAt).commit();
            sharedPreferences.edit().putLong("app_open_last_shown_at_ms", AdManager.appOpenLastShownMs).commit();
        } catch (Exception ignored) {
        }
        return Unit.INSTANCE;
    }
}
