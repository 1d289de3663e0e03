// Stand-in for grpc-core ManagedClientTransport.
package app.dispatch2;

public interface ManagedTransport {
    void shutdown(io.grpc.Status status);

    void close();
}
