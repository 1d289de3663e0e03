// Stand-in for the androidx.core font callback executor (shrunk name). Not in a top-level "fonts" package: that folder on the class path hides Robolectric's native font assets.
package compat.fonts;

public class CallbackExecutor {
    public void execute(Runnable task) {
        task.run();
    }
}
