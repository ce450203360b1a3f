// A plain stand-in for the ad service's interstitial: nothing is fetched or shown. LoadAd makes
// Status 2 (ready) and Show logs and makes it 5 (shown), as the app's caller expects.
package mobi.mindware.admob.interstitial;

import anywheresoftware.b4a.BA;

public class AdmobInterstitialsAds {
	public int Status;

	public void Initialize(BA ba, String eventName, String adUnitId) {
		Status = 0;
	}

	public void LoadAd(BA ba) {
		Status = 2;
	}

	public void Show(BA ba) {
		BA.LogInfo("Interstitial ad: shown by the stand-in.");
		Status = 5;
	}
}
