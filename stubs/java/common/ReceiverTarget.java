// Stand-in for a library broadcast-receiver target (Play services measurement).
package common;

public interface ReceiverTarget {
    void update();
}
