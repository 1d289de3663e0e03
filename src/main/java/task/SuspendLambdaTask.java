/*
 * Runs one cooldown-settings fetch as a coroutine body with a two-state label. The first pass sets
 * the label to 1 and calls the fetcher with this block as its continuation, returning the suspend
 * marker if the fetch suspends. On resume, or when the fetch returned at once, the block ends with
 * Unit. The fetch's own return value is only compared with the suspend marker.
 */
package task;

import app.ui2.CooldownSettingsFetcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine AdManager.startAdSession launches once: it fetches the reward cooldown hours
 * (CooldownSettingsFetcher).
 */
public final class SuspendLambdaTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    private int label;

    public SuspendLambdaTask(int arity, Continuation continuation, int variant) {
        super(arity, continuation);
        this.variant = variant;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy always gets arity 2, whatever this instance was built with, and keeps variant.
        return new SuspendLambdaTask(2, continuation, this.variant);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendLambdaTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (label == 0) {
            label = 1;
            Object result = new CooldownSettingsFetcher().fetch(this);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }
}
