/*
 * Checks the main screen's start-up, language choice, voice bar and back handling against the
 * settings file under the app folder. Each test resets static state, seeds or omits the settings
 * file, starts main and reads its views through the static current instance.
 */
package com.galdania.funnyvoicescreator;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.nio.file.Files;
import java.util.Arrays;

import static com.galdania.funnyvoicescreator.AppDriver.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	@Before
	public void setUp() throws Exception {
		newProcess();
	}

	@Test
	public void firstStartMakesFoldersAndDefaultsAndAsksForALanguage() throws Exception {
		// No settings file is seeded, so this is a first start: it makes both folders and writes
		// defaults, with "no" in the language slot, count 0 and an empty current name.
		start(main.class);
		assertTrue(file("ivr/rec").isDirectory());
		assertTrue(file("ivr/notes").isDirectory());
		assertEquals(Arrays.asList("si", "si", "no", "0", "", "0", "16", "22050"),
				Files.readAllLines(file("ivr/ListMessaggi.txt").toPath()));
		assertTrue(main.mostCurrent._panellanguage.getVisible());
		assertFalse(main.mostCurrent._btnstartrecording.getObject().isEnabled());
	}

	@Test
	public void laterStartAppliesTheSavedLanguage() throws Exception {
		settings("es", "0", "");
		start(main.class);
		assertFalse(main.mostCurrent._panellanguage.getVisible());
		assertEquals("Archivos Grabados 0", main.mostCurrent._apriregistrazionibtn.getText());
	}

	@Test
	public void choosingALanguageSavesItAndSpeaksIt() throws Exception {
		String[][] cases = {{"en", "Recorded Files 0", "Recording Name"},
				{"es", "Archivos Grabados 0", "Nombre Grabaci\u00f2n"},
				{"it", "Files Registrati 0", "Nome Registrazione"}};
		for (String[] c : cases) {
			newProcess();
			// Seeds the same "no" language a first start writes, so each round starts with no
			// language chosen.
			settings("no", "0", "");
			start(main.class);
			// Clicks the button for this round's language, then checks the saved slot, the panel,
			// the record button and two translated labels.
			main m = main.mostCurrent;
			(c[0].equals("en") ? m._buttonenglish : c[0].equals("es") ? m._buttonespanol : m._buttonitaliano).getObject().performClick();
			assertEquals(c[0], Files.readAllLines(file("ivr/ListMessaggi.txt").toPath()).get(2));
			assertFalse(m._panellanguage.getVisible());
			assertTrue(m._btnstartrecording.getObject().isEnabled());
			assertEquals(c[1], m._apriregistrazionibtn.getText());
			assertEquals(c[2], m._filenamelabel._getlabeltext());
		}
	}

	@Test
	public void languageButtonOpensThePanelAndStopsRecording() throws Exception {
		settings("en", "0", "");
		start(main.class);
		main.mostCurrent._languagebutton.getObject().performClick();
		assertTrue(main.mostCurrent._panellanguage.getVisible());
		assertFalse(main.mostCurrent._btnstartrecording.getObject().isEnabled());
	}

	@Test
	public void voiceBarSetsTheRateAndNamesItsBand() throws Exception {
		settings("en", "0", "");
		start(main.class);
		main.mostCurrent._barvoice.getObject().setProgress(20);
		// The asserted pairs 20 to 12000, 121 to 22100 and 300 to 40000 all rise by 100 per step
		// of the bar.
		assertEquals(12000, main._samplerate);
		assertEquals("Very Very Low!!! (12000)", main.mostCurrent._reportvoicelabel._getlabeltext());
		main.mostCurrent._barvoice.getObject().setProgress(121);
		assertEquals("Normal (22100)", main.mostCurrent._reportvoicelabel._getlabeltext());
		// After switching to Italian the bar moves from 121 back to 20, so the band label is
		// written again in the new language.
		main.mostCurrent._buttonitaliano.getObject().performClick();
		main.mostCurrent._barvoice.getObject().setProgress(20);
		assertEquals("Molto Molto Bassa!!! (12000)", main.mostCurrent._reportvoicelabel._getlabeltext());
	}

	/** Real font measures: under Robolectric's default graphics a line's height barely follows its size. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void voiceLabelTextTakesTheLargestSizeThatFits() throws Exception {
		settings("en", "0", "");
		start(main.class);
		main.mostCurrent._barvoice.getObject().setProgress(300);
		TextView label = main.mostCurrent._reportvoicelabel._label.getObject();
		assertEquals("Very Very High (40000)", label.getText().toString());
		// The text size comes back in pixels; dividing by scaledDensity gives sp, the unit fits
		// takes.
		float size = label.getTextSize() / label.getResources().getDisplayMetrics().scaledDensity;
		assertTrue(fits(label, size));
		// Fitting at this size but not one sp larger means the label took the largest whole step
		// that fits.
		assertFalse(fits(label, size + 1));
	}

	/** Whether the label's text, at the size given in sp, fits in the label's width and height. */
	private static boolean fits(TextView label, float sp) {
		TextPaint paint = new TextPaint(label.getPaint());
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, label.getResources().getDisplayMetrics()));
		String text = label.getText().toString();
		// The label's layout params give the box; the text must fit both in one measured line
		// width and in the wrapped layout's height.
		int width = label.getLayoutParams().width, height = label.getLayoutParams().height;
		return paint.measureText(text) <= width
				&& new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false).getHeight() <= height;
	}

	@Test
	public void backClosesTheLanguagePanelThenFinishes() throws Exception {
		ActivityController<main> c = start(main.class);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// On a first start the language panel is open, so the first back is consumed to close it
		// and the screen stays.
		assertTrue(c.get().onKeyDown(KeyEvent.KEYCODE_BACK, back));
		idle(10);
		assertFalse(main.mostCurrent._panellanguage.getVisible());
		assertFalse(c.get().isFinishing());
		c.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
		idle(10);
		assertTrue(c.get().isFinishing());
	}

	@Test
	public void resumeCountsTheRecordings() throws Exception {
		settings("en", "0", "");
		ActivityController<main> c = start(main.class);
		recording("rec1.wav", 9000);
		recording("rec2.wav", 75000);
		// The two recordings appear after start, so only the resume can account for the count of
		// 2.
		c.pause().resume();
		idle(10);
		assertEquals("Recorded Files 2", main.mostCurrent._apriregistrazionibtn.getText());
	}
}
