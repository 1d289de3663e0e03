package app.dispatch;

import java.util.concurrent.ThreadFactory;

import yads.t85;

public final class ThreadFactoryImpl implements ThreadFactory {
    // 0 delegates to t85, anything else creates a max-priority thread.
    public final int kind;
    public final String name;

    public ThreadFactoryImpl(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        if (this.kind != 0) {
            // The thread takes the given name; a null name makes this constructor throw
            // NullPointerException.
            Thread thread = new Thread(runnable, this.name);
            // The highest priority Java allows.
            thread.setPriority(Thread.MAX_PRIORITY);
            return thread;
        }
        return t85.a(this.name, runnable);
    }
}
