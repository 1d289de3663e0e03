// Stand-in for okio Buffer (its size).
package stream;

public class SegmentBuffer {
    public long size;
}
