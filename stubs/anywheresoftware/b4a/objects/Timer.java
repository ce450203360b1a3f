// Stands in for B4A's runtime: a small replacement written from this app's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** Raises <name>_tick on the main thread every interval while it is enabled. */
public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private Runnable tick;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean enabled) {
		if (enabled == (tick != null))
			return;
		if (!enabled) {
			BA.handler.removeCallbacks(tick);
			tick = null;
			return;
		}
		tick = new Runnable() {
			@Override
			public void run() {
				if (tick != this)
					return;
				BA.handler.postDelayed(this, interval);
				ba.raiseEvent(Timer.this, eventName);
			}
		};
		BA.handler.postDelayed(tick, interval);
	}
}
