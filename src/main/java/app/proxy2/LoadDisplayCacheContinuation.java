package app.proxy2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDisplayCacheContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ProxyViewModel viewModel;

    public LoadDisplayCacheContinuation(ProxyViewModel proxyViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = proxyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters loadDisplayCache on viewModel with this same
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadDisplayCache(this);
    }
}
