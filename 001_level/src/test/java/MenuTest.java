/*
 * Walks one SEDefender run through its menus: skipping the intro, moving the cursor with
 * wrap-around, the options and control help, the highscore screen, and exit, which writes the
 * scores to a record store, shows the cutscene form and ends the MIDlet. A fresh start must then
 * read those scores back. The steps run in name order and share midlet; the cursor is the current
 * screen's iPosition, read through Sed.position, and the submenus number their entries from 10, 20
 * and 30.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import cutscene.CutsceneForm;
import menu.MainMenue;
import org.microemu.MIDletBridge;
import phone.Phone;

/** SEDefender from the intro through the menu to the exit, in one run of the MIDlet. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {

	/**
	 * Replaced by e_ with the newly started MIDlet after each exit.
	 */
	static MIDlet midlet;

	@Test
	public void a_fireSkipsTheIntroToTheMenu() throws Exception {
		midlet = Sed.startToMenu();
		// The main menu opens with the cursor on entry 0.
		assertEquals(0, Sed.position());
		assertTrue("the intro's thread ends without an error: " + Phone.uncaught, Phone.uncaught.isEmpty());
		// startApp has returned while the game runs: the thread that called it is gone
		Thread[] threads = new Thread[Thread.activeCount() + 10];
		for (int i = Thread.enumerate(threads) - 1; i >= 0; i--) {
			assertFalse("startApp returns", threads[i].getName().equals("SEDefender"));
		}
	}

	@Test
	public void b_upAndDownMoveThroughTheFourEntriesWithWrapAround() throws Exception {
		// Starting from 0, four DOWNs visit 1, 2, 3 and wrap back to 0.
		int[] expected = { 1, 2, 3, 0 };
		for (int i = 0; i < expected.length; i++) {
			Sed.tap(Canvas.DOWN);
			assertEquals(expected[i], Sed.position());
		}
		Sed.tap(Canvas.UP);
		assertEquals(3, Sed.position());
		Sed.tap(Canvas.DOWN);
		assertEquals(0, Sed.position());
	}

	@Test
	public void c_optionsToggleSoundAndVibrationAndShowTheControlHelp() throws Exception {
		// Entry 2 opens the options screen, whose cursor starts at 10.
		Sed.tap(Canvas.DOWN);
		Sed.tap(Canvas.DOWN);
		Sed.tap(Canvas.FIRE);
		assertEquals(10, Sed.position());
		// On the sound line RIGHT turns sound off and LEFT turns it on; on the vibration line LEFT
		// turns it off and RIGHT turns it on.
		Sed.tap(Canvas.RIGHT);
		assertFalse(MainMenue.SoundSelected);
		Sed.tap(Canvas.LEFT);
		assertTrue(MainMenue.SoundSelected);
		Sed.tap(Canvas.DOWN);
		Sed.tap(Canvas.LEFT);
		assertFalse(MainMenue.VibrationSelected);
		Sed.tap(Canvas.RIGHT);
		assertTrue(MainMenue.VibrationSelected);
		Sed.tap(Canvas.DOWN);
		Sed.tap(Canvas.FIRE);
		// The third options line (12) opens the control help, whose position is 20.
		assertEquals("control help", 20, Sed.position());
		Sed.tap(Canvas.UP);
		assertEquals("the control help has no entries", 20, Sed.position());
		Sed.tap(Canvas.FIRE);
		assertEquals(10, Sed.position());
		Sed.tap(Canvas.UP);
		// UP from 10 wraps to 13, the back entry, and FIRE there returns to the main menu at 0.
		assertEquals("wraps to back", 13, Sed.position());
		Sed.tap(Canvas.FIRE);
		assertEquals(0, Sed.position());
	}

	@Test
	public void d_highscoreShowsTheTenScoresAndFireReturns() throws Exception {
		int[] table = (int[]) Phone.get(midlet.getClass(), "Highscore");
		// DOWN from 0 reaches entry 1, which opens the highscore screen at position 30.
		Sed.tap(Canvas.DOWN);
		Sed.tap(Canvas.FIRE);
		assertEquals(30, Sed.position());
		assertEquals(Boolean.TRUE, Phone.get(Phone.current(), "highscore"));
		int[] shown = (int[]) Phone.get(Phone.current(), "Highscore");
		// The screen must show the MIDlet's array itself, not a copy.
		assertSame(table, shown);
		assertEquals(10, shown.length);
		Sed.tap(Canvas.DOWN);
		assertEquals("the highscore has no entries", 30, Sed.position());
		Sed.tap(Canvas.FIRE);
		assertEquals(0, Sed.position());
	}

	@Test
	public void e_exitSavesTheScoresRunsTheCreditsAndEndsAndTheNextStartReadsThem() throws Exception {
		// The second exit replaces the table the first one saved.
		int[][] tables = { { 10, 20, 30, 40, 50, 60, 70, 80, 90, 100 }, { 15, 25, 35, 45, 55, 65, 75, 85, 95, 105 } };
		for (int t = 0; t < tables.length; t++) {
			int[] scores = tables[t];
			// Writes into the MIDlet's live array, which exit is expected to save.
			System.arraycopy(scores, 0, (int[]) Phone.get(midlet.getClass(), "Highscore"), 0, 10);
			// UP from 0 wraps to entry 3, the exit.
			Sed.tap(Canvas.UP);
			assertEquals(3, Sed.position());
			Sed.tap(Canvas.FIRE);
			Phone.awaitScreen(CutsceneForm.class, 10000);
			assertTrue(MainMenue.ProgrammExit);

			// Opens the existing store without creating it; each record holds one score as decimal
			// text.
			RecordStore store = RecordStore.openRecordStore("Highscore", false);
			int[] stored = new int[store.getNumRecords()];
			RecordEnumeration records = store.enumerateRecords(null, null, false);
			for (int i = 0; records.hasNextElement(); i++) {
				stored[i] = Integer.parseInt(new String(records.nextRecord()));
			}
			store.closeRecordStore();
			// Sorted because a record enumeration with no comparator has no defined order.
			Arrays.sort(stored);
			// Ten records are expected in both rounds, so the second save must replace the first,
			// not add ten more.
			assertArrayEquals(scores, stored);

			Thread.sleep(300);
			// FIRE on the cutscene ends the MIDlet, seen as MIDletBridge reporting another current
			// MIDlet.
			Sed.tap(Canvas.FIRE);
			Phone.await("the MIDlet ends", new Callable() {
				public Object call() {
					return Boolean.valueOf(MIDletBridge.getCurrentMIDlet() != midlet);
				}
			}, 10000);

			// A new start is a new VM on a phone: the static exit flag starts out false again.
			MainMenue.ProgrammExit = false;
			midlet = Sed.startToMenu();
			// Cloned before sorting so the MIDlet's live table keeps its order.
			int[] read = ((int[]) Phone.get(midlet.getClass(), "Highscore")).clone();
			Arrays.sort(read);
			assertArrayEquals(scores, read);
		}
	}
}
