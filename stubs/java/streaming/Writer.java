// Stand-in for grpc-okhttp's OkHttpClientStream.TransportState: its lock and streamReady.
package streaming;

import io.grpc.Metadata;

public class Writer {
    public final Object lock = new Object();

    public static void streamReady(Writer state, Metadata metadata, String path) {
    }
}
