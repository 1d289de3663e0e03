// Stand-in for Guava AggregateFuture (the members its listener lambdas call).
package futures;

import com.google.common.collect.ImmutableCollection;
import com.google.common.util.concurrent.AbstractFuture;

public class ChainedFuture extends AbstractFuture<Object> {
    public Object pendingInput;

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    public void finish(ImmutableCollection<?> futures) {
    }
}
