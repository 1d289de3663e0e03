// Stand-in for grpc-core RetriableStream.
package app.dispatch2;

public abstract class RetryingStream {
    public static final io.grpc.Metadata.Key<String> HEADER_KEY = io.grpc.Metadata.Key.of("grpc-previous-rpc-attempts", io.grpc.Metadata.ASCII_STRING_MARSHALLER);
    public boolean cancelled;
    public io.grpc.ClientCall.Listener<Object> listener;

    public abstract void drain(Substream substream);
}
