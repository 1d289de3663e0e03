// Stand-in for the androidx.core font callback wrapper (shrunk name).
package wrappers;

public class CallbackAdapter {
    public CallbackAdapter(callbacks.CallbackHolder holder, int kind) {
    }
}
