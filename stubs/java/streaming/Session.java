// Stand-in for grpc-okhttp's OkHttpClientStream as its Sink reads it: method, GET switch, transport state.
package streaming;

import io.grpc.MethodDescriptor;

public class Session {
    public MethodDescriptor method;
    public boolean useGet;
    public final Writer state = new Writer();
}
