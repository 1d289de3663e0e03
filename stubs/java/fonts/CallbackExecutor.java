// Stand-in for the androidx.core font callback executor (shrunk name).
package fonts;

public class CallbackExecutor {
    public void execute(Runnable task) {
        task.run();
    }
}
