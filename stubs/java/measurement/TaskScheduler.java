// Stand-in for the Play services measurement worker (runs posted work at once).
package measurement;

public class TaskScheduler {
    public void post(Runnable task) {
        task.run();
    }
}
