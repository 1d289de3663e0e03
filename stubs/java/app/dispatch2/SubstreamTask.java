// Stand-in for a grpc-core RetriableStream drain task (its substream and outer listener).
package app.dispatch2;

public class SubstreamTask {
    public Substream substream;
    public Outer outer;

    public static class Outer {
        public Object stream;
    }
}
