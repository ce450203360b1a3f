/*
 * Finds the activity the manifest offers to a launcher, starts it with that launch intent and
 * streams Robolectric's log to standard output.
 */
package com.galdania.funnyvoicescreator;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric as a phone's launcher does, and prints the app's log. Run by the
 * README's start command; its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
		// Takes the first activity that answers a launcher intent for this package; the same name
		// serves as the intent's component and, through reflection, as the class to build.
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0).get(0);
		intent.setClassName(pkg, info.activityInfo.name);
		@SuppressWarnings("unchecked")
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
		Robolectric.buildActivity(cls, intent).setup();
		// Runs the main looper in 10 ms steps until a log line contains the resume marker, or at
		// most 100 steps, one second of looper time.
		for (int i = 0; i < 100 && !ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("Resume **")); i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
	}
}
