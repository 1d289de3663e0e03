// Stand-in for a Play services error-dialog holder (internal).
package dialog;

public class AlertDialogBuilder {
}
