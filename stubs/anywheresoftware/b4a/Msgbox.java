// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a;

import android.app.Dialog;

/** Tracks the modal dialog on screen, so a pausing activity can close it. */
public class Msgbox {
	public static boolean isDismissing;
	public static Dialog visibleDialog;

	/** Closes the open dialog, which then answers Cancel, and refuses new ones until reset. */
	public static void dismiss(boolean includeDialogs) {
		isDismissing = true;
		if (visibleDialog != null)
			visibleDialog.dismiss();
	}
}
