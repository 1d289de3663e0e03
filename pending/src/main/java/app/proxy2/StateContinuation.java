package app.proxy2;

import jg.c_2;

public final class StateContinuation extends c_2 {

    public Object result;
    public int label;
    public final ProxyViewModel repository;

    public StateContinuation(ProxyViewModel proxyViewModel, c_2 continuation) {
        super(continuation);
        this.repository = proxyViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, keeping its other bits, then passes this same object back to
        // loadDisplayCacheOnce.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadDisplayCacheOnce(this);
    }
}
