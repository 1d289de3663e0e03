// Stand-in for grpc-okhttp OkHttpClientTransport.
package transport;

/**
 * Abstract here, unlike grpc-okhttp's concrete class.
 */
public abstract class SocketTransport {
    public final Object lock = new Object();
    public java.util.concurrent.Executor executor;
    public Runnable readerTask;
    public int streamLimit;

    public abstract void onException(Throwable failureCause);

    public abstract void processPending();
}
