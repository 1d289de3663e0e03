// Stand-in for a Play services Feature as play-services-appset names it.
package features;

public final class TaskKey {
    public TaskKey(String name) {
    }
}
