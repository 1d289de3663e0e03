// Stand-in for Guava ExecutionSequencer.RunningState.
package futures;

public enum RunState {
    NOT_RUN, CANCELLED, STARTED
}
