// Stand-in for androidx.core's SoftwareKeyboardControllerCompat.Impl20 (merged helper, built with a case id).
package views;

import android.view.View;

public class ViewHelper {
    public ViewHelper(View view, int kind) {
    }
}
