// Stand-in for an unidentified library owner of SwitchRunnable's no-op task.
package owner;

public class TaskOwner {
}
