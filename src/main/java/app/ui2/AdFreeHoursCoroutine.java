/*
 * Coroutine body that stores a fixed hour count in AdManager.cooldownHours and logs it under the
 * "AdManager" tag.
 */
package app.ui2;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdFreeHoursCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long adFreeHours;

    public AdFreeHoursCoroutine(long j, Continuation continuation) {
        super(2, continuation);
        this.adFreeHours = j;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdFreeHoursCoroutine(this.adFreeHours, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy bound to the given continuation and runs its body at
        // once, with Unit as the resume value.
        return ((AdFreeHoursCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean logging = AdManager.loggingEnabled;
        // The assignment inside the message sets cooldownHours while the text is built. The value
        // returned is Log.d's int result, boxed.
        return new Integer(Log.d("AdManager", "Using Firebase ad-free-hours: " + (AdManager.cooldownHours = this.adFreeHours) + " hours"));
    }
}
