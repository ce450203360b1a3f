// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;

/** Raises <name>_click, and <name>_down and <name>_up while it is held. */
public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		getObject().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ba.raiseEvent(v, eventName + "_click");
			}
		});
		getObject().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					ba.raiseEvent(v, eventName + "_down");
				else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
					ba.raiseEvent(v, eventName + "_up");
				return false;
			}
		});
	}

	public void SetBackgroundImage(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
	}
}
