// Stand-in for an androidx.core/Material insets holder (left, top, right, then update).
package insets;

public class InsetsHolder {
    public int left;
    public int top;
    public int right;

    public void update() {
    }
}
