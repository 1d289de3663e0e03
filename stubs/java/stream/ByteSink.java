// Stand-in for okio Sink.
package stream;

public interface ByteSink {
    void write(SegmentBuffer source, long byteCount) throws java.io.IOException;

    void close() throws java.io.IOException;
}
