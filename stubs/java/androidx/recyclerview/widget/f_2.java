// Stand-in for an R8 merged Runnable repackaged under this name (kind 13: androidx.core font callback delivery).
package androidx.recyclerview.widget;

public class f_2 implements Runnable {
    public f_2(int kind, Object callback, Object value, boolean flag) {
    }

    @Override
    public void run() {
    }
}
