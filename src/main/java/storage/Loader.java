/*
 * Wraps one country lookup as a suspend block. create copies the resolver, host and kind into a
 * fresh instance bound to the given continuation, and invoke builds that instance and runs it at
 * once. invokeSuspend returns the resolver's answer for the host directly.
 */
package storage;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import flags.CountryFlagResolver;

/** Suspend block that looks a host up in the resolver's table (kind 1, the only kind used); never suspends. */
public final class Loader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final CountryFlagResolver resolver;
    public final String host;
    public final int kind;

    public Loader(CountryFlagResolver resolver, String host, Continuation<Object> continuation, int kind) {
        super(2, continuation);
        this.resolver = resolver;
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new Loader(this.resolver, this.host, continuation, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((Loader) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure handed in by the caller is rethrown first. resolve is called with the host
        // alone, not with this block as a continuation, so the block never suspends and needs no
        // label.
        ResultKt.throwOnFailure(result);
        return this.resolver.resolve(this.host);
    }
}
