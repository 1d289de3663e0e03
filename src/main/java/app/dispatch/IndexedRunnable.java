package app.dispatch;

import yads.y74;

public final class IndexedRunnable implements Runnable {
    public final y74 target;
    public final int fid;

    public IndexedRunnable(y74 target, int fid) {
        this.fid = fid;
        this.target = target;
    }

    @Override
    public final void run() {
        int selector = this.fid;
        y74 t = target;
        // fid 0 calls y74.a and 1 calls y74.b; every other value calls y74.c on the thread that
        // runs this.
        switch (selector) {
            case 0: y74.a(t); return;
            case 1: y74.b(t); return;
            default: y74.c(t); return;
        }
    }
}
