// Stand-in for a Play services Tasks listener wrapper (internal).
package tasks;

public interface TaskListener {
    void notifyListener();
}
