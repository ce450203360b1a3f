/*
 * Stands in for the device in tests: resets the app's static state, lays down the settings file
 * and recordings under external storage, registers recording lengths with Robolectric's media
 * shadows, starts screens on the paused main looper and answers dialogs. Tests call newProcess
 * first, then seed files, then start a screen.
 */
package com.galdania.funnyvoicescreator;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Plays the phone's part for the tests: starts screens, runs the looper, answers dialogs. */
final class AppDriver {
	private AppDriver() {
	}

	/** Robolectric keeps static fields between tests, so each test starts from a new process. */
	static void newProcess() throws Exception {
		// The same four statics are reset on both activity classes through reflection.
		for (Class<?> c : new Class<?>[] {main.class, recordedfiles.class}) {
			set(c, "isFirst", true);
			set(c, "processGlobalsRun", false);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
		}
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
	}

	static File root() {
		return Environment.getExternalStorageDirectory();
	}

	static File file(String path) {
		return new File(root(), path);
	}

	/** Writes the settings file as an earlier run would have left it. */
	static void settings(String language, String count, String current) throws Exception {
		file("ivr/rec").mkdirs();
		file("ivr/notes").mkdirs();
		// Slots 2, 3 and 4 are the language, the recording count and the current name, as the
		// tests read them back; the final empty string ends the file with a newline.
		Files.write(file("ivr/ListMessaggi.txt").toPath(),
				String.join("\n", "si", "si", language, count, current, "0", "16", "22050", "").getBytes("UTF-8"));
	}

	/** A recording of the given length, as the phone's decoder would report it. */
	static File recording(String name, int millis) throws Exception {
		File f = file("ivr/rec/" + name);
		f.getParentFile().mkdirs();
		// Only the 44 header bytes and no samples; the length comes from duration instead.
		Files.write(f.toPath(), new byte[44]);
		duration(name, millis);
		return f;
	}

	static void duration(String name, int millis) {
		String path = file("ivr/rec/" + name).getPath();
		org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(path, 9, String.valueOf(millis));
		org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
				org.robolectric.shadows.util.DataSource.toDataSource(path),
				new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(millis, 0));
	}

	static <T extends Activity> ActivityController<T> start(Class<T> cls) {
		ActivityController<T> c = Robolectric.buildActivity(cls).setup();
		// Fifty 10 ms steps give 500 ms of looper time for delayed startup work.
		for (int i = 0; i < 50; i++)
			idle(10);
		return c;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The colour of the placeholder picture behind a button. */
	static int pictureColor(View v) {
		return ((BitmapDrawable) v.getBackground()).getBitmap().getPixel(24, 24);
	}

	/** Answers the next dialog with the button given (AlertDialog.BUTTON_POSITIVE, ...). */
	static void answerNextDialog(final int button) {
		// Queued before the click that opens the dialog, it runs when the main looper next
		// processes its queue and clicks the dialog shown last.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
			d.getButton(button).performClick();
		});
	}
}
