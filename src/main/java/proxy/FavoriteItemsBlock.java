package proxy;

import java.util.Set;

import app.proxy2.ProxyParseCoroutineKt;
import app.proxy2.ProxyViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that turns the favorite links back into items (parseUrls); run by the favorite
 * toggle on the IO dispatcher.
 */
public final class FavoriteItemsBlock extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;
    public final Set<String> urls;
    public final ProxyViewModel viewModel;

    public FavoriteItemsBlock(Set<String> urls, ProxyViewModel viewModel, Continuation<Object> continuation) {
        super(2, continuation);
        this.urls = urls;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FavoriteItemsBlock(this.urls, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FavoriteItemsBlock) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (this.label != 0) {
            // Resumed with the list parseUrls produced after it suspended.
            return obj;
        }
        this.label = 1;
        return ProxyParseCoroutineKt.parseUrls(this.viewModel, this.urls, this);
    }
}
