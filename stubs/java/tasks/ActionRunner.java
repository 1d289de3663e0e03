// Stand-in for an R8-merged library Runnable (built with an owner and a case id).
package tasks;

public class ActionRunner {
    public ActionRunner(Object owner, int kind) {
    }
}
