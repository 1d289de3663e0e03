/*
 * Resume state for ProxyViewModel.loadDisplayCacheOnce: on resume it stores the incoming result,
 * sets the sign bit of label and calls that method again with this same object.
 */
package app.proxy2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDisplayCacheOnceContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ProxyViewModel viewModel;

    public LoadDisplayCacheOnceContinuation(ProxyViewModel proxyViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = proxyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadDisplayCacheOnce(this);
    }
}
