// Stand-in for androidx.core's SoftwareKeyboardControllerCompat.Impl30 (merged helper, built with a case id).
package app.core;

import android.view.View;

public class ViewWrapper {
    public View view;

    public ViewWrapper(View view, int kind) {
    }
}
