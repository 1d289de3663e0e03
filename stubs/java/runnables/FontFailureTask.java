// Stand-in for the androidx.core font request failure delivery (shrunk name).
package runnables;

public final class FontFailureTask implements Runnable {
    public FontFailureTask(callbacks.CallbackHolder callback, int status) {
    }

    @Override
    public void run() {
    }
}
