// Stand-in for grpc-okhttp AsyncSink.
package transport;

public class BufferedSocketSink {
    public SocketTransport transport;
    public stream.ByteSink sink;
    public stream.SegmentBuffer buffer;
    public java.net.Socket socket;
}
