/*
 * Show listener for an AppCompatDialog that holds a Material bottom sheet; it applies its settings
 * again each time the dialog is shown.
 */
package app.ui2;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.boardgames.bd.mtproto.MainActivity;
import com.boardgames.bd.mtproto.R;
import com.boardgames.bd.mtproto.monitor.VlessMonitorActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * On show, this looks up the dialog's bottom-sheet view and makes it neither draggable nor
 * hideable. Both variants do the same work and differ only in which activity marker they read.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int variant;
    public final AppCompatDialog dialog;

    public BottomSheetShowListener(AppCompatDialog dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View view = null;
        switch (variant) {
            case 0:
                int mainMarker = MainActivity.CLASS_MARKER;
                // A dialog without design_bottom_sheet leaves view null, and the listener returns
                // without changing anything.
                View sheet = dialog.findViewById(R.id.design_bottom_sheet);
                if (sheet != null) {
                    view = sheet;
                }
                if (view != null) {
                    // BottomSheetBehavior.from throws IllegalArgumentException if the view is not
                    // a CoordinatorLayout child with a BottomSheetBehavior.
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
                    // With dragging and hiding both off, swipes cannot move or dismiss the sheet;
                    // other ways of dismissing the dialog are not touched here.
                    behavior.setDraggable(false);
                    behavior.setHideable(false);
                    return;
                }
                return;
            default:
                // Same lookup and settings as variant 0; every variant other than 0 lands here.
                int monitorMarker = VlessMonitorActivity.CLASS_MARKER;
                View sheetView = dialog.findViewById(R.id.design_bottom_sheet);
                if (sheetView != null) {
                    view = sheetView;
                }
                if (view != null) {
                    BottomSheetBehavior sheetBehavior = BottomSheetBehavior.from(view);
                    sheetBehavior.setDraggable(false);
                    sheetBehavior.setHideable(false);
                    return;
                }
                return;
        }
    }
}
