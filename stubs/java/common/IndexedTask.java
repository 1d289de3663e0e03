// Stand-in for a Play services measurement Runnable (R8-merged; kind picks the job).
package common;

public final class IndexedTask implements Runnable {
    public IndexedTask(Object target, int kind) {
    }

    @Override
    public void run() {
    }
}
