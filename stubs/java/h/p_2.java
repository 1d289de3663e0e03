// Stand-in for a Play services direct executor (shrunk name).
package h;

import java.util.concurrent.Executor;

public final class p_2 {
    public static final Executor d = Runnable::run;
}
