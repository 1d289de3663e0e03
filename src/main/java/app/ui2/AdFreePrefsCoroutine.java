/*
 * Coroutine body that edits ad preferences. Variant 0 saves AdManager.adFreeUntilMs under
 * ad_free_until_ms, variant 1 removes that key, and any other variant removes the two app-open
 * keys. create passes the variant on, so a copy made for a continuation does the same edit, and
 * every branch ignores write errors and ends with Unit.
 */
package app.ui2;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdFreePrefsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values above 2 behave like 2, because every switch sends them to its default branch.
     */
    public final int variant;
    public final SharedPreferences prefs;

    public AdFreePrefsCoroutine(SharedPreferences sharedPreferences, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.prefs = sharedPreferences;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new AdFreePrefsCoroutine(this.prefs, continuation, 0);
            case 1:
                return new AdFreePrefsCoroutine(this.prefs, continuation, 1);
            default:
                return new AdFreePrefsCoroutine(this.prefs, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((AdFreePrefsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AdFreePrefsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AdFreePrefsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SharedPreferences sharedPreferences = this.prefs;
        switch (this.variant) {
            case 0:
                // throwOnFailure rethrows a failed resume value before any edit is made.
                ResultKt.throwOnFailure(obj);
                // commit writes synchronously, and AdLifecycleListener launches variant 2 on
                // Dispatchers.IO for that reason. Any thrown exception is swallowed and the edit
                // is lost.
                try {
                    // The value is read from AdManager when the body runs, not when the coroutine
                    // is created, so any change made before it runs is what gets saved.
                    sharedPreferences.edit().putLong("ad_free_until_ms", AdManager.adFreeUntilMs).commit();
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                try {
                    sharedPreferences.edit().remove("ad_free_until_ms").commit();
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                try {
                    // These are two separate commits. If the first throws, the second is skipped;
                    // if the second throws, the first removal still stands.
                    sharedPreferences.edit().remove("app_open_expires_at_ms").commit();
                    sharedPreferences.edit().remove("app_open_last_shown_at_ms").commit();
                } catch (Exception ignored) {
                }
                return Unit.INSTANCE;
        }
    }
}
