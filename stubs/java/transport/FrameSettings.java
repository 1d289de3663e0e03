// Stand-in for grpc-okhttp's framed Settings: values by id and which are set.
package transport;

public class FrameSettings {
    public final int[] values = new int[10];
    public int set;

    public boolean isSet(int id) {
        return (set & (1 << id)) != 0;
    }
}
