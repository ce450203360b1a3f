/*
 * Records through Robolectric's audio input and checks the WAV file written, the settings slots,
 * the name and note panel, playback and delete on the main screen. setUp replaces the microphone
 * with a source that fills every buffer with 7. record clicks start, waits until samples reach the
 * file and queues the dialog answer before clicking stop; that answer decides whether the name
 * panel opens.
 */
package com.galdania.funnyvoicescreator;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import static com.galdania.funnyvoicescreator.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
	@Before
	public void setUp() throws Exception {
		newProcess();
		// The microphone: every buffer holds 7s, at about a phone's pace.
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				try {
					// Each read takes 5 ms of real time; an interrupt ends it with no bytes.
					Thread.sleep(5);
				} catch (InterruptedException e) {
					return 0;
				}
				Arrays.fill(data, offset, offset + size, (byte) 7);
				return size;
			}
		});
	}

	/** Runs the main looper until the microphone's first buffers are in the file. */
	private static void waitForAudio(File f) throws InterruptedException {
		// Up to 1000 rounds of a 5 ms real sleep and 10 ms of looper time, until the file is
		// longer than its 44-byte header.
		for (int i = 0; i < 1000 && f.length() <= 44; i++) {
			Thread.sleep(5);
			idle(10);
		}
	}

	/** Clicks record, waits for audio to reach the file, then clicks again and answers the dialog. */
	private static File record(main m, String name, int answer) throws Exception {
		// The length is registered before the file exists, so the screen can read 9 s once
		// recording stops.
		duration(name, 9000);
		m._btnstartrecording.getObject().performClick();
		File f = file("ivr/rec/" + name);
		waitForAudio(f);
		assertTrue(main._isrecording);
		answerNextDialog(answer);
		m._btnstartrecording.getObject().performClick();
		return f;
	}

	private static ByteBuffer header(File f) throws Exception {
		// WAV header fields are little-endian, so the buffer reads them in that order.
		return ByteBuffer.wrap(Files.readAllBytes(f.toPath())).order(ByteOrder.LITTLE_ENDIAN);
	}

	private static String slot(int i) throws Exception {
		return Files.readAllLines(file("ivr/ListMessaggi.txt").toPath()).get(i);
	}

	@Test
	public void recordWritesAWavAtTheChosenRateAndAsksForAName() throws Exception {
		settings("en", "0", "");
		start(main.class);
		main m = main.mostCurrent;
		m._barvoice.getObject().setProgress(20);
		duration("rec1.wav", 9000);
		// Starting at once stores count 1 and the new name in slots 3 and 4, and disables play.
		m._btnstartrecording.getObject().performClick();
		File f = file("ivr/rec/rec1.wav");
		assertEquals("1", slot(3));
		assertEquals("rec1.wav", slot(4));
		assertFalse(m._btnplay.getObject().isEnabled());
		// The blink flag flips every 500 ms of looper time while recording.
		idle(500);
		assertTrue(main._blinkstate);
		idle(500);
		assertFalse(main._blinkstate);
		waitForAudio(f);
		// The negative answer to the stop dialog leaves the name panel closed.
		answerNextDialog(AlertDialog.BUTTON_NEGATIVE);
		m._btnstartrecording.getObject().performClick();

		ByteBuffer wav = header(f);
		long size = f.length();
		assertTrue(size > 44);
		assertEquals("RIFF", new String(wav.array(), 0, 4, "ASCII"));
		// The RIFF size counts everything after its first 8 bytes.
		assertEquals(size - 8, wav.getInt(4));
		assertEquals("WAVEfmt ", new String(wav.array(), 8, 8, "ASCII"));
		assertEquals(1, wav.getShort(22));
		assertEquals(12000, wav.getInt(24));
		// Byte rate 24000 is 12000 samples a second times 2 bytes, matching 16 bits per sample on
		// one channel.
		assertEquals(24000, wav.getInt(28));
		assertEquals(16, wav.getShort(34));
		assertEquals("data", new String(wav.array(), 36, 4, "ASCII"));
		// The data chunk size is the whole file less the 44-byte header, and its first and last
		// bytes are the source's 7s.
		assertEquals(size - 44, wav.getInt(40));
		assertEquals(7, wav.get(44));
		assertEquals(7, wav.get((int) size - 1));

		assertFalse(main._isrecording);
		assertTrue(m._btnplay.getObject().isEnabled());
		assertTrue(m._btndelete.getObject().isEnabled());
		assertEquals("rec1.wav", m._audionamelabel._getlabeltext());
		// The registered 9000 ms shows as 00m : 09s.
		assertEquals("00m : 09s", m._audiotimelabel._getlabeltext());
		assertEquals("Recorded Files 1", m._apriregistrazionibtn.getText());
		assertEquals("rec1.wav", slot(4));
		assertFalse(m._panelname.getVisible());
	}

	@Test
	public void nameAndNoteRenameTheRecordingAndWriteTheNote() throws Exception {
		settings("en", "0", "");
		start(main.class);
		main m = main.mostCurrent;
		// A positive answer opens the name panel and keeps record disabled until it is closed.
		record(m, "rec1.wav", AlertDialog.BUTTON_POSITIVE);
		assertTrue(m._panelname.getVisible());
		assertFalse(m._btnstartrecording.getObject().isEnabled());
		// Registers a length for the new path ahead of the rename.
		duration("hello.wav", 9000);
		m._filenameet.setText("hello");
		m._notaet.setText("my note");
		m._oknotabutton.getObject().performClick();
		assertFalse(m._panelname.getVisible());
		assertTrue(m._btnstartrecording.getObject().isEnabled());
		assertFalse(file("ivr/rec/rec1.wav").exists());
		assertTrue(file("ivr/rec/hello.wav").exists());
		assertEquals("hello.wav", slot(4));
		assertEquals("hello.wav", m._audionamelabel._getlabeltext());
		assertEquals("Audio file succesfully renamed!", ShadowToast.getTextOfLatestToast());
		assertEquals("my note", new String(Files.readAllBytes(file("ivr/notes/hello.txt").toPath()), "UTF-8"));
	}

	@Test
	public void aTakenNameIsRefusedAndEmptyFieldsChangeNothing() throws Exception {
		settings("it", "0", "");
		start(main.class);
		main m = main.mostCurrent;
		File first = record(m, "rec1.wav", AlertDialog.BUTTON_NEGATIVE);
		File second = record(m, "rec2.wav", AlertDialog.BUTTON_POSITIVE);
		// rec1 is taken by the first recording, so renaming rec2 to it is refused; the empty note
		// writes no note file either.
		m._filenameet.setText("rec1");
		m._oknotabutton.getObject().performClick();
		assertTrue(first.exists());
		assertTrue(second.exists());
		assertEquals("rec2.wav", slot(4));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals(0, file("ivr/notes").list().length);
		assertTrue(m._btnstartrecording.getObject().isEnabled());
	}

	@Test
	public void playPlaysTheCurrentRecordingAndStops() throws Exception {
		settings("en", "1", "rec1.wav");
		recording("rec1.wav", 2000);
		start(main.class);
		main m = main.mostCurrent;
		View play = m._btnplay.getObject();
		play.performClick();
		assertTrue(main._player.IsPlaying());
		assertEquals(Color.rgb(210, 40, 40), pictureColor(play));
		play.performClick();
		assertFalse(main._player.IsPlaying());
		assertEquals(Color.rgb(40, 170, 60), pictureColor(play));

		play.performClick();
		// Record is disabled by hand so the test can see the end of playing enable it again.
		m._btnstartrecording.getObject().setEnabled(false);
		// 2300 ms passes the end of the 2000 ms recording.
		idle(2300);
		assertFalse(main._player.IsPlaying());
		assertEquals(Color.rgb(40, 170, 60), pictureColor(play));
		assertTrue(m._btnstartrecording.getObject().isEnabled());
	}

	@Test
	public void durationLabelShowsMinutesAndSeconds() throws Exception {
		settings("en", "1", "rec1.wav");
		recording("rec1.wav", 75000);
		ActivityController<main> c = start(main.class);
		assertEquals("01m : 15s", main.mostCurrent._audiotimelabel._getlabeltext());
		// Back on the screen after the recording grew to a thousand seconds.
		recording("rec1.wav", 1000000);
		// 1000000 ms is 1000 s, or 16 minutes and 40 seconds.
		c.pause().resume();
		idle(10);
		assertEquals("16m : 40s", main.mostCurrent._audiotimelabel._getlabeltext());
	}

	@Test
	public void deleteAsksThenFallsBackToTheLastRemainingFile() throws Exception {
		// Current recording rec2 of two; after its delete the current falls back to rec1, the only
		// one left.
		settings("en", "2", "rec2.wav");
		recording("rec1.wav", 9000);
		recording("rec2.wav", 75000);
		start(main.class);
		main m = main.mostCurrent;
		answerNextDialog(AlertDialog.BUTTON_NEGATIVE);
		m._btndelete.getObject().performClick();
		assertTrue(file("ivr/rec/rec2.wav").exists());

		answerNextDialog(AlertDialog.BUTTON_POSITIVE);
		m._btndelete.getObject().performClick();
		assertFalse(file("ivr/rec/rec2.wav").exists());
		assertEquals("rec1.wav", slot(4));
		assertEquals("rec1.wav", m._audionamelabel._getlabeltext());
		assertEquals("00m : 09s", m._audiotimelabel._getlabeltext());
		assertEquals("Recorded Files 1", m._apriregistrazionibtn.getText());

		answerNextDialog(AlertDialog.BUTTON_POSITIVE);
		// Deleting the last file empties the folder, blanks both labels and disables play and
		// delete.
		m._btndelete.getObject().performClick();
		assertEquals(0, file("ivr/rec").list().length);
		assertEquals("", m._audionamelabel._getlabeltext());
		assertEquals("00m : 00s", m._audiotimelabel._getlabeltext());
		assertFalse(m._btnplay.getObject().isEnabled());
		assertFalse(m._btndelete.getObject().isEnabled());
	}

	@Test
	public void leavingMidRecordingStopsItWithAFixedHeader() throws Exception {
		settings("en", "0", "");
		ActivityController<main> c = start(main.class);
		duration("rec1.wav", 9000);
		main.mostCurrent._btnstartrecording.getObject().performClick();
		File f = file("ivr/rec/rec1.wav");
		waitForAudio(f);
		// Pausing the activity mid-recording must stop it and still leave header sizes that match
		// the final file length.
		c.pause();
		assertFalse(main._isrecording);
		ByteBuffer wav = header(f);
		assertTrue(f.length() > 44);
		assertEquals(f.length() - 8, wav.getInt(4));
		assertEquals(f.length() - 44, wav.getInt(40));
		assertEquals("rec1.wav", slot(4));
	}
}
