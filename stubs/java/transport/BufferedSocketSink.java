// Stand-in for grpc-okhttp AsyncSink.
package transport;

/**
 * Fields only; not a Sink.
 */
public class BufferedSocketSink {
    public SocketTransport transport;
    public okio.Sink sink;
    public okio.Buffer buffer;
    public java.net.Socket socket;
}
