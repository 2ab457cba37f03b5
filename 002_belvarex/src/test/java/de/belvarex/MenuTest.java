/*
 * Walks one MIDlet run through the main menu in name order, each test starting on the screen the
 * one before left behind. The MIDlet is kept in a static field across the tests, and f ends it
 * twice: once by the menu entry and once by the "Beenden" command. awaitEnd polls MIDletBridge for
 * either end.
 */
package de.belvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import de.belvarex.gui.AnleitungScreen;
import de.belvarex.gui.GegenstaendeScreen;
import de.belvarex.gui.GegnerScreen;
import de.belvarex.gui.GegnerZweiScreen;
import de.belvarex.gui.HighScoreScreen;
import de.belvarex.gui.MenuScreen;
import de.belvarex.gui.OptionenScreen;
import de.belvarex.gui.Score;
import de.belvarex.gui.SoundScreen;
import de.belvarex.gui.SteuerungScreen;
import de.belvarex.gui.StoryScreen;
import phone.Phone;

/** Belvarex's splash, menus, options, highscore and exit, in runs of the MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	static Belvarex midlet;

	@Test
	public void a_theSplashComesThenTheMainMenu() throws Exception {
		midlet = Bel.startToMenu();
		assertEquals(0, Bel.selected());
	}

	@Test
	public void b_upAndDownMoveTheSelectionWithWrapAround() throws Exception {
		// The menu has six entries, so the sixth DOWN wraps to i % 6 = 0, and UP from there wraps
		// to 5.
		for (int i = 1; i <= 6; i++) {
			Bel.tap(Canvas.DOWN);
			assertEquals(i % 6, Bel.selected());
		}
		Bel.tap(Canvas.UP);
		assertEquals(5, Bel.selected());
		// Leaves the selection on the first entry again for the following tests.
		Bel.tap(Canvas.DOWN);
	}

	@Test
	public void c_anleitungOpensEachPageAndComesBack() throws Exception {
		Bel.choose(1);
		Phone.awaitScreen(AnleitungScreen.class, 2000);
		// The Anleitung lists these pages in this order, so entry i opens pages[i].
		Class[] pages = { StoryScreen.class, SteuerungScreen.class, GegnerScreen.class, GegenstaendeScreen.class };
		for (int i = 0; i < pages.length; i++) {
			Bel.choose(i);
			Phone.awaitScreen(pages[i], 2000);
			// The enemy page continues on a second page, and "zurück" from there still returns to
			// the Anleitung.
			if (pages[i] == GegnerScreen.class) {
				Phone.command("weiter");
				Phone.awaitScreen(GegnerZweiScreen.class, 2000);
			}
			Phone.command("zurück");
			Phone.awaitScreen(AnleitungScreen.class, 2000);
		}
		Phone.command("select");
		Phone.awaitScreen(StoryScreen.class, 2000);
		Phone.command("zurück");
		Phone.awaitScreen(AnleitungScreen.class, 2000);
		Phone.command("zurück");
		Phone.awaitScreen(MenuScreen.class, 2000);
	}

	@Test
	public void d_optionenSetSoundAndVibrationOnAndOff() throws Exception {
		Bel.choose(2);
		Phone.awaitScreen(OptionenScreen.class, 2000);
		// Option row 0 is sound and value 1 is off, as getSound shows; row 1 below is vibration.
		Bel.option(0, 1);
		assertFalse(midlet.getSound());
		// Choosing the sound row opens SoundScreen, whose "select" command turns sound back on.
		Bel.choose(0);
		Phone.awaitScreen(SoundScreen.class, 2000);
		Phone.command("select");
		Phone.awaitScreen(OptionenScreen.class, 2000);
		assertTrue(midlet.getSound());
		Bel.option(1, 1);
		assertFalse(midlet.getVib());
		Bel.option(1, 0);
		assertTrue(midlet.getVib());
		Phone.command("zurück");
		Phone.awaitScreen(MenuScreen.class, 2000);
	}

	@Test
	public void e_highscoreShowsTheFiveDefaultRanksOfTheStore() throws Exception {
		// Reaches entry 3 with the keys and then uses the "Select" command; Phone.command matches
		// labels exactly, so this is a different command from the lowercase "select" of other
		// screens.
		while (Bel.selected() != 3) {
			Bel.tap(Canvas.DOWN);
		}
		Phone.command("Select");
		Phone.awaitScreen(HighScoreScreen.class, 2000);
		Score score = midlet.getScore();
		String[] names = { "Bart", "Homer", "Marge", "Maggie", "Lisa" };
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], score.getName(i));
			assertEquals(0, score.getPunkte(i));
		}
		// Passing false opens the store without creating it, so this throws if the table was never
		// written; the store holds one record per rank.
		RecordStore store = RecordStore.openRecordStore("highsc", false);
		assertEquals(5, store.getNumRecords());
		store.closeRecordStore();
		Phone.command("Menü");
		Phone.awaitScreen(MenuScreen.class, 2000);
	}

	@Test
	public void f_beendenAndTheExitCommandEndTheMidlet() throws Exception {
		// Entry 5 is the last one, Beenden; the MIDlet must be started again before the exit
		// command can be tried.
		Bel.choose(5);
		awaitEnd(midlet);
		midlet = Bel.startToMenu();
		Phone.command("Beenden");
		awaitEnd(midlet);
	}

	/**
	 * The end counts as soon as the current MIDlet is another object or none at all.
	 */
	static void awaitEnd(final Belvarex ended) throws Exception {
		Phone.await("the MIDlet ends", new Callable() {
			public Object call() {
				return Boolean.valueOf(MIDletBridge.getCurrentMIDlet() != ended);
			}
		}, 5000);
	}
}
