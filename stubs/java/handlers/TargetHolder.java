// Stand-in for an unidentified library holder whose target receives (code, payload) results.
package handlers;

public class TargetHolder {
    public Target target;

    public interface Target {
        void deliver(int code, Object payload);
    }
}
