// Stand-in for Guava ExecutionSequencer.ThreadConfinedTaskQueue (shrunk name).
package behavior;

public class CallbackQueue {
    public CallbackQueue(int kind, boolean flag) {
    }
}
