// Stand-in for a grpc-core task holding a pooled resource handle.
package app.dispatch2;

public class HandleTask {
    public Object handle;
}
