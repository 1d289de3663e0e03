// Stand-in for grpc-core's AbstractClientStream.Sink (headers part).
package streams;

import io.grpc.Metadata;

public interface Sender {
    void writeHeaders(Metadata metadata, byte[] payload);
}
