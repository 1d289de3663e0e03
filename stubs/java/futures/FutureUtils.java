// Stand-in for Guava Futures.getDone.
package futures;

public class FutureUtils {
    public static Object getDone(java.util.concurrent.Future<?> future) throws java.util.concurrent.ExecutionException {
        return com.google.common.util.concurrent.Futures.getDone(future);
    }
}
