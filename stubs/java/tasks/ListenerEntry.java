// Stand-in for a Play services Tasks listener entry (internal: lock plus listener).
package tasks;

public class ListenerEntry {
    public final Object lock = new Object();
    public Object listener;
}
