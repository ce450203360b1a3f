// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height that the text takes when wrapped to the view's width with the view's paint. */
	public int MeasureMultilineTextHeight(TextView view, String text) {
		int width = view.getLayoutParams().width - view.getPaddingLeft() - view.getPaddingRight();
		return new StaticLayout(text, view.getPaint(), Math.max(0, width), Layout.Alignment.ALIGN_NORMAL, 1, 0, false).getHeight();
	}
}
