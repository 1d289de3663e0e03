// Stand-in for a Play services Tasks runnable holder (Tasks.call).
package tasks;

public class TaskHolder {
    public Object completion;
}
