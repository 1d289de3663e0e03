// Stand-in for the androidx.core FontsContractCompat font request callback (shrunk name).
package callbacks;

public class CallbackHolder {
    public CallbackHolder(int kind) {
    }
}
