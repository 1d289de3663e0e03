// Stand-in for a grpc-core merged Runnable holding a pair (InternalSubchannel tasks).
package app.dispatch2;

public class PairTask implements Runnable {
    public final Object first;
    public final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
    }
}
