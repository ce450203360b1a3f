/*
 * Drives the recorded-files screen the way a user reaches it, through the main screen's files
 * button, and checks its list, playback panel, notes, renaming, deleting, sharing and ads against
 * the files under the app folder. Each test resets static state, seeds recordings and notes, opens
 * the screen, then works through row clicks and button clicks while advancing the main looper. The
 * player and the panels are read straight off recordedfiles, as static or instance fields.
 */
package com.galdania.funnyvoicescreator;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.List;

import static com.galdania.funnyvoicescreator.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilesScreenTest {
	/**
	 * Set by open, so tests can read the screen's title and started intents from the activity
	 * itself.
	 */
	private ActivityController<recordedfiles> screen;

	@Before
	public void setUp() throws Exception {
		newProcess();
	}

	/** Opens the screen from the main screen's files button. */
	private recordedfiles open(String language) throws Exception {
		// Seeds count 0 with an empty current name; the listed rows come from the files on disk,
		// not from this count.
		settings(language, "0", "");
		ActivityController<main> home = start(main.class);
		main.mostCurrent._apriregistrazionibtn.getObject().performClick();
		Intent intent = shadowOf(home.get()).getNextStartedActivity();
		// The main screen is paused before the files screen is built, as when one screen replaces
		// another.
		home.pause();
		assertEquals(recordedfiles.class.getName(), intent.getComponent().getClassName());
		// The intent captured from the click is reused, so the screen gets whatever extras main
		// put on it.
		screen = Robolectric.buildActivity(recordedfiles.class, intent).setup();
		for (int i = 0; i < 5; i++)
			idle(10);
		// Tests reach the views through the static current instance, and the activity itself
		// through screen.
		return recordedfiles.mostCurrent;
	}

	private static void note(String name, String text) throws Exception {
		file("ivr/notes").mkdirs();
		Files.write(file("ivr/notes/" + name + ".txt").toPath(), text.getBytes("UTF-8"));
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(file(path).toPath()), "UTF-8");
	}

	private static recordedfiles._listviewdata row(recordedfiles r, int i) {
		return (recordedfiles._listviewdata) r._listview1.getObject().getAdapter().getItem(i);
	}

	private static void playRow(recordedfiles r, int i) {
		ListView lv = r._listview1.getObject();
		// Item click with no view, position i and id i, as a tap on row i would send.
		lv.performItemClick(null, i, i);
	}

	/** The picture that the list shows on the row. */
	private static int rowColor(recordedfiles r, int i) {
		ListView lv = r._listview1.getObject();
		// A fresh row view with no convertView to recycle, so the picture reflects the row's
		// current data.
		View row = lv.getAdapter().getView(i, null, lv);
		return ((BitmapDrawable) ((ImageView) ((ViewGroup) row).getChildAt(0)).getDrawable()).getBitmap().getPixel(24, 24);
	}

	private static void touch(View v, int action) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are the same instant; the point is the view's centre, which on
		// a seek bar is its halfway mark.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
	}

	private static void back(recordedfiles r) {
		// onKeyDown is called directly, then one millisecond of looper time lets any work it
		// posted run.
		r.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle(1);
	}

	@Test
	public void openListsEachRecordingWithItsLengthAndNotePicture() throws Exception {
		String[][] cases = {{"en", "2 recorded files", "Close", "Your Files"},
				{"es", "2 archivos grabados", "Cierrar", "Tus Archivos"},
				{"it", "2 files registrati", "Chiudi", "I Tuoi Files"}};
		for (String[] c : cases) {
			// Each language needs its own fresh start, since statics and the settings file carry
			// over from the previous round.
			newProcess();
			recording("rec2.wav", 75000);
			// rec2 is written before rec1 yet must come second, so the order is not the order the
			// files were made.
			recording("rec1.wav", 7000);
			note("rec2", "hello");
			recordedfiles r = open(c[0]);
			assertEquals(2, r._listview1.getObject().getAdapter().getCount());
			assertEquals("rec1.wav", row(r, 0).FirstRow);
			assertEquals("00m : 07s", row(r, 0).SecondRow);
			// rec1 has no note and gets one picture; rec2, with its note, gets the other.
			assertEquals(Color.rgb(90, 100, 120), rowColor(r, 0));
			assertEquals("rec2.wav", row(r, 1).FirstRow);
			assertEquals("01m : 15s", row(r, 1).SecondRow);
			assertEquals(Color.rgb(240, 160, 30), rowColor(r, 1));
			assertEquals(c[1], screen.get().getTitle().toString());
			assertEquals(c[2], r._chiudibutton.getText());
			assertEquals(c[3], r._titlelabel._getlabeltext());
		}
	}

	@Test
	public void playingARowShowsItsPanelPositionAndNoteButton() throws Exception {
		recording("rec1.wav", 100000);
		recording("rec2.wav", 7000);
		note("rec1", "hello");
		recordedfiles r = open("en");
		playRow(r, 0);
		assertTrue(r._panelfile.getVisible());
		assertTrue(recordedfiles._player.IsPlaying());
		assertEquals("rec1", r._titololabel.getText());
		// 100000 ms is 100 s, shown as 01m : 40s.
		assertEquals("Lenght File: 01m : 40s", r._lenghtlabel._getlabeltext());
		assertTrue(r._notabutton.getObject().isEnabled());
		recordedfiles._player.setPosition(75240);
		idle(100);
		// 75240 ms plus the 100 ms of looper time is 75340 ms: 1 minute, 15 seconds and 34
		// hundredths.
		assertEquals("Current Position: 01m : 15s : 34c", r._positionlabel._getlabeltext());
		idle(1000);
		// Another second puts the player near 76340 of 100000 ms, which the bar shows as 76.
		assertEquals(76, r._barposition.getValue());

		r._chiudibutton.getObject().performClick();
		playRow(r, 1);
		// rec2 has no note, so its button is disabled and greyed.
		assertFalse(r._notabutton.getObject().isEnabled());
		assertEquals(Color.rgb(190, 190, 190), pictureColor(r._notabutton.getObject()));
	}

	@Test
	public void pauseSeekWindAndVolumeMoveThePlayer() throws Exception {
		recording("rec1.wav", 100000);
		recordedfiles r = open("es");
		playRow(r, 0);
		r._pausabutton.getObject().performClick();
		assertFalse(recordedfiles._player.IsPlaying());
		r._pausabutton.getObject().performClick();
		assertTrue(recordedfiles._player.IsPlaying());

		View forward = r._avantibutton.getObject();
		touch(forward, MotionEvent.ACTION_DOWN);
		idle(300);
		touch(forward, MotionEvent.ACTION_UP);
		int afterForward = recordedfiles._player.getPosition();
		// 300 ms of holding forward moves the player past 6 s but not past 6.5 s, far beyond what
		// 300 ms of playing would reach.
		assertTrue(afterForward > 6000 && afterForward < 6500);
		idle(300);
		// Once released, only normal playing moves it, so 300 ms more adds less than 500 ms.
		assertTrue(recordedfiles._player.getPosition() < afterForward + 500);
		View rewind = r._indietrobutton.getObject();
		touch(rewind, MotionEvent.ACTION_DOWN);
		idle(200);
		touch(rewind, MotionEvent.ACTION_UP);
		// 200 ms of holding rewind takes more than 3 s off.
		assertTrue(recordedfiles._player.getPosition() < afterForward - 3000);

		r._pausabutton.getObject().performClick();
		SeekBar bar = r._barposition.getObject();
		touch(bar, MotionEvent.ACTION_DOWN);
		touch(bar, MotionEvent.ACTION_UP);
		idle(1);
		// The touch at the bar's centre seeks to half of 100000 ms, within 5000, and resumes
		// playing even though pause was pressed.
		assertEquals(50000, recordedfiles._player.getPosition(), 5000);
		assertTrue(recordedfiles._player.IsPlaying());

		r._barvolume.setValue(30);
		assertEquals("Volumen 30%", r._volumelabel._getlabeltext());
		// Volume 30 on the bar becomes 0.3 on the player's left channel and is labelled in
		// Spanish.
		assertEquals(0.3f, shadowOf(recordedfiles._player.getObject()).getLeftVolume(), 0.001f);
	}

	@Test
	public void loopStartsAgainAtTheEnd() throws Exception {
		recording("rec1.wav", 2000);
		recordedfiles r = open("en");
		playRow(r, 0);
		r._loopbutton.getObject().performClick();
		assertEquals(Color.rgb(40, 180, 70), pictureColor(r._loopbutton.getObject()));
		// With loop on, 1500 ms into the 2000 ms recording the bar has moved; 600 ms later the end
		// has passed and playing has started again at 0.
		idle(1500);
		assertTrue(r._barposition.getValue() > 0);
		idle(600);
		assertTrue(recordedfiles._player.IsPlaying());
		assertEquals(0, r._barposition.getValue());
		r._loopbutton.getObject().performClick();
		// With loop off, 2100 ms covers the whole recording, so the player stops and the bar goes
		// back to 0.
		idle(2100);
		assertFalse(recordedfiles._player.IsPlaying());
		assertEquals(0, r._barposition.getValue());
	}

	@Test
	public void noteIsShownSavedAndDeleted() throws Exception {
		recording("rec1.wav", 7000);
		recording("rec2.wav", 7000);
		note("rec1", "hello");
		note("rec2", "other");
		recordedfiles r = open("en");
		playRow(r, 0);
		r._notabutton.getObject().performClick();
		assertTrue(r._panelnota.getVisible());
		assertEquals("hello", r._notaet.getText());
		r._notaet.setText("changed");
		r._oknotabutton.getObject().performClick();
		assertFalse(r._panelnota.getVisible());
		assertEquals("changed", read("ivr/notes/rec1.txt"));
		assertEquals("Note succesfully modified!", ShadowToast.getTextOfLatestToast());

		r._notabutton.getObject().performClick();
		// Saving an empty note asks first: the negative answer keeps the note file, the positive
		// one deletes it and greys the note button.
		r._notaet.setText("");
		answerNextDialog(AlertDialog.BUTTON_NEGATIVE);
		r._oknotabutton.getObject().performClick();
		assertTrue(file("ivr/notes/rec1.txt").exists());
		answerNextDialog(AlertDialog.BUTTON_POSITIVE);
		r._oknotabutton.getObject().performClick();
		assertFalse(file("ivr/notes/rec1.txt").exists());
		assertFalse(r._notabutton.getObject().isEnabled());
		assertEquals(Color.rgb(190, 190, 190), pictureColor(r._notabutton.getObject()));
		assertEquals("Note succesfully deleted!", ShadowToast.getTextOfLatestToast());

		// The file panel stays on rec1: deleting it now leaves rec2's note alone.
		answerNextDialog(AlertDialog.BUTTON_POSITIVE);
		r._deletebutton.getObject().performClick();
		assertFalse(file("ivr/rec/rec1.wav").exists());
		assertTrue(file("ivr/rec/rec2.wav").exists());
		assertEquals("other", read("ivr/notes/rec2.txt"));
	}

	@Test
	public void renameMovesTheRecordingAndItsNote() throws Exception {
		recording("rec1.wav", 7000);
		note("rec1", "hello");
		recordedfiles r = open("en");
		playRow(r, 0);
		r._editbutton.getObject().performClick();
		assertTrue(r._panelnome.getVisible());
		assertEquals("rec1", r._nomeet.getText());
		// The new path needs its own length registered, since the list is rebuilt from the renamed
		// file.
		duration("song.wav", 7000);
		r._nomeet.setText("song");
		r._oknomebutton.getObject().performClick();
		assertFalse(r._panelnome.getVisible());
		assertTrue(file("ivr/rec/song.wav").exists());
		assertFalse(file("ivr/rec/rec1.wav").exists());
		assertEquals("hello", read("ivr/notes/song.txt"));
		assertEquals("song.wav", row(r, 0).FirstRow);
		assertEquals("Audio file succesfully renamed!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void renameKeepsTheRecordingForAnEmptySameOrTakenName() throws Exception {
		recording("rec1.wav", 7000);
		recording("rec2.wav", 7000);
		note("rec1", "hello");
		recordedfiles r = open("en");
		// An empty name, the file's own name and another file's name are each tried in turn; none
		// may move a file or its note.
		for (String name : new String[] {"", "rec1", "rec2"}) {
			playRow(r, 0);
			r._editbutton.getObject().performClick();
			r._nomeet.setText(name);
			r._oknomebutton.getObject().performClick();
			assertTrue(file("ivr/rec/rec1.wav").exists());
			assertTrue(file("ivr/rec/rec2.wav").exists());
			assertEquals("hello", read("ivr/notes/rec1.txt"));
			assertArrayEquals(new String[] {"rec1.txt"}, file("ivr/notes").list());
		}
		// No toast is shown in any of the three rounds.
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void deleteAsksThenRemovesTheRecordingAndItsNote() throws Exception {
		recording("rec1.wav", 7000);
		recording("rec2.wav", 7000);
		note("rec1", "hello");
		recordedfiles r = open("en");
		playRow(r, 0);
		// Loop is turned on first so the test can check that a confirmed delete turns it off.
		r._loopbutton.getObject().performClick();
		answerNextDialog(AlertDialog.BUTTON_NEGATIVE);
		r._deletebutton.getObject().performClick();
		assertTrue(file("ivr/rec/rec1.wav").exists());
		assertTrue(r._panelfile.getVisible());

		answerNextDialog(AlertDialog.BUTTON_POSITIVE);
		r._deletebutton.getObject().performClick();
		assertFalse(file("ivr/rec/rec1.wav").exists());
		assertFalse(file("ivr/notes/rec1.txt").exists());
		assertFalse(r._panelfile.getVisible());
		assertFalse(recordedfiles._loopenabled);
		assertEquals(1, r._listview1.getObject().getAdapter().getCount());
		// The title follows the new count, 1.
		assertEquals("1 recorded files", screen.get().getTitle().toString());
		assertEquals("Audio file succesfully deleted!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emailSendsTheRecording() throws Exception {
		recording("rec1.wav", 7000);
		recordedfiles r = open("en");
		playRow(r, 0);
		r._emailbutton.getObject().performClick();
		Intent sent = shadowOf(screen.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("Audio File rec1.wav", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		// The recording's file URI goes in the stream extra; the subject names the file.
		assertEquals(Uri.fromFile(file("ivr/rec/rec1.wav")), sent.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void saveAsksForAMediaScan() throws Exception {
		recording("rec1.wav", 7000);
		recordedfiles r = open("en");
		playRow(r, 0);
		r._savebutton.getObject().performClick();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The last broadcast sent is taken as the scan request.
		Intent scan = sent.get(sent.size() - 1);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals("file://" + file("ivr/rec/rec1.wav").getPath(), scan.getDataString());
		assertEquals("The audio file rec1.wav has been copied to the audio folder of your device!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closeAndBackCloseThePanelsInTurn() throws Exception {
		recording("rec1.wav", 7000);
		note("rec1", "hello");
		recordedfiles r = open("en");
		playRow(r, 0);
		r._chiudibutton.getObject().performClick();
		assertFalse(r._panelfile.getVisible());
		assertFalse(recordedfiles._player.IsPlaying());

		playRow(r, 0);
		r._notabutton.getObject().performClick();
		r._editbutton.getObject().performClick();
		// Back closes the panels from the top down: note, then name, then file panel with playing
		// stopped, and only then finishes the screen.
		back(r);
		assertFalse(r._panelnota.getVisible());
		assertTrue(r._panelnome.getVisible());
		back(r);
		assertFalse(r._panelnome.getVisible());
		assertTrue(r._panelfile.getVisible());
		back(r);
		assertFalse(r._panelfile.getVisible());
		assertFalse(recordedfiles._player.IsPlaying());
		assertFalse(screen.get().isFinishing());
		back(r);
		assertTrue(screen.get().isFinishing());
	}

	@Test
	public void bannerSitsAtTheBottomAndTheInterstitialShowsOnce() throws Exception {
		recordedfiles r = open("en");
		View banner = r._adview.getObject();
		View layout = (View) banner.getParent();
		// The banner's bottom edge must equal its parent's height, so it sits flush at the bottom.
		assertEquals(layout.getHeight(), r._adview.getTop() + r._adview.getHeight());
		assertEquals(View.VISIBLE, banner.getVisibility());
		// No interstitial log line by 2900 ms; by 13100 ms exactly one, so it shows once and not
		// again.
		idle(2900);
		assertEquals(0, ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("Interstitial")).count());
		idle(200);
		idle(10000);
		assertEquals(1, ShadowLog.getLogsForTag("B4A").stream().filter(l -> l.msg.startsWith("Interstitial")).count());
	}
}
