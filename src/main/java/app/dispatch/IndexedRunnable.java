package app.dispatch;

import yads.y74;

public final class IndexedRunnable implements Runnable {
    public final y74 target;
    public final int kind;

    public IndexedRunnable(y74 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // kind 0 calls y74.a and 1 calls y74.b; every other value calls y74.c on the thread that
        // runs this.
        switch (kind) {
            case 0: y74.a(target); return;
            case 1: y74.b(target); return;
            default: y74.c(target); return;
        }
    }
}
