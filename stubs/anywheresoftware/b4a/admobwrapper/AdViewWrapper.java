// A plain stand-in for the ad service's banner: nothing is fetched; a grey bar shows where the
// banner goes.
package anywheresoftware.b4a.admobwrapper;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	public static final String SIZE_SMART_BANNER = "SMART_BANNER";

	public void Initialize2(BA ba, String eventName, String adUnitId, String adSize) {
		TextView view = new TextView(ba.context);
		view.setText("Ad banner");
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(Color.LTGRAY);
		view.setTextColor(Color.DKGRAY);
		setObject(view);
	}

	public void LoadAd() {
		BA.LogInfo("Ad banner: nothing to load in this stand-in.");
	}
}
