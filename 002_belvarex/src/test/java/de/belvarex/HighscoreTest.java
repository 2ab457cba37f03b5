/*
 * Plays the Belvarex MIDlet to game over and follows what happens to the score. playUntilGameOver
 * holds RIGHT until a GameOverScreen shows and then chooses "weiter". The tests run in name order
 * and share one record store, which Phone creates once per JVM, so b expects the name that a
 * stored. c ends the game by the level timer instead and checks that no thread threw.
 */
package de.belvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import de.belvarex.engine.GinaGameCanvas;
import de.belvarex.engine.Level;
import de.belvarex.gui.GameOverScreen;
import de.belvarex.gui.HighScoreScreen;
import de.belvarex.gui.LevelScreen;
import de.belvarex.gui.ScoreNamenEingabeScreen;
import phone.Phone;

/** After game over: the name entry for a high score, stored in "highsc"; a low score goes to the table. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HighscoreTest {

	static Belvarex midlet;

	/** Plays the chosen level, walking right until the last life is lost. */
	static void playUntilGameOver() throws Exception {
		Phone.awaitScreen(GinaGameCanvas.class, 5000);
		Bel.holdUntil(Canvas.RIGHT, "the game is over", new Callable() {
			public Object call() {
				return Boolean.valueOf(Phone.current() instanceof GameOverScreen);
			}
		});
		// Where "weiter" leads depends on the score, so each caller awaits its own next screen.
		Phone.command("weiter");
	}

	/**
	 * Holds the key 20 ms and then waits 100 ms, short enough that a second press of the same key
	 * cycles the letter that the first press started.
	 */
	static void type(char key) throws Exception {
		Phone.press(key, 20);
		Thread.sleep(100);
	}

	@Test
	public void a_aHighScoreIsNamedByMultiTapAndStored() throws Exception {
		midlet = Bel.startToMenu();
		Bel.choose(0);
		playUntilGameOver();
		Phone.awaitScreen(ScoreNamenEingabeScreen.class, 2000);
		// a key without letters, twice, adds nothing and has nothing to cycle
		type('0');
		type('0');
		assertEquals("", Phone.get(Phone.current(), "string"));
		type('2');
		type('2');
		type('3');
		// The pause lets the 'd' settle, so the next '3' begins a new letter instead of turning it
		// into 'e': 2,2 gives B, 3 gives d, 3 gives d, and 9,9,9 runs w, x, y.
		Thread.sleep(900);
		type('3');
		type('9');
		type('9');
		type('9');
		assertEquals("Bddy", Phone.get(Phone.current(), "string"));
		Phone.command("OK");
		Phone.awaitScreen(HighScoreScreen.class, 2000);
		assertEquals("Bddy", midlet.getScore().getName(0));
		// The new entry takes the first rank, so the entry that held it before, Bart, moves down
		// one.
		assertEquals(10, midlet.getScore().getPunkte(0));
		assertEquals("Bart", midlet.getScore().getName(1));
	}

	@Test
	public void b_theNextStartFindsTheNameAndALowScoreGoesToTheTable() throws Exception {
		midlet = Bel.startToMenu();
		assertEquals("Bddy", midlet.getScore().getName(0));
		assertEquals(10, midlet.getScore().getPunkte(0));
		Bel.choose(4);
		Phone.awaitScreen(LevelScreen.class, 2000);
		Bel.choose(1);
		playUntilGameOver();
		Phone.awaitScreen(HighScoreScreen.class, 2000);
		// A game lost without points scores 0, which is not above the lowest rank, so no name is
		// asked for and the top entry stays.
		assertEquals(0, midlet.getScoreWert());
		assertEquals("Bddy", midlet.getScore().getName(0));
	}

	@Test
	public void c_theTimeRunningOutOnTheLastLifeEndsTheGame() throws Exception {
		midlet = Bel.startToMenu();
		Bel.choose(0);
		GinaGameCanvas game = (GinaGameCanvas) Phone.awaitScreen(GinaGameCanvas.class, 5000);
		// With one life left, the time running out ends the game.
		Bel.player(game).setLives(1);
		// two seconds before the level's time is up
		int time = ((Level) Phone.get(game, "currentLevel")).getTime();
		// With a 60-second level, for example, levelstart becomes now minus 58 000 ms.
		Phone.set(game, "levelstart", Long.valueOf(System.currentTimeMillis() - (time - 2) * 1000L));
		Phone.awaitScreen(GameOverScreen.class, 10000);
		Thread.sleep(300);
		// The pause lets the game thread finish its ending, so an exception from it would reach
		// Phone's default handler before this check.
		assertTrue("the game's thread ends without an error: " + Phone.uncaught, Phone.uncaught.isEmpty());
	}
}
