// Stand-in for the DataStore SimpleActor (shrunk name): scope, consumer, message queue and pending count.
package c5;

public final class d_2 {
    public Object a, b, c, d;
}
