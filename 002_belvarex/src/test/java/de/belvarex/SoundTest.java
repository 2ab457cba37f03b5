/*
 * Checks the music and the vibration around one lost game per test. Players are counted through
 * MIDletBridge's private "players" list, and vibrations through Phone.Device. Test a runs with the
 * options as they start, b turns both off first, and c starts EngineMidlet instead of Belvarex and
 * waits for a new MIDI player that is playing.
 */
package de.belvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import de.belvarex.engine.GinaGameCanvas;
import de.belvarex.gui.GameOverScreen;
import de.belvarex.gui.OptionenScreen;
import phone.Phone;

/** The Sound and Vibration options in a game, and EngineMidlet's music. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SoundTest {

	/** The players MicroEmulator has made for this content type so far. */
	static int players(String type) throws Exception {
		// Only players of the given type count; the list keeps every player made since the JVM
		// started, so most checks compare with a count taken before.
		int count = 0;
		for (Iterator i = ((ArrayList) Phone.get(MIDletBridge.class, "players")).iterator(); i.hasNext();) {
			count += type.equals(((Player) i.next()).getContentType()) ? 1 : 0;
		}
		return count;
	}

	static void loseTheGame() throws Exception {
		Bel.holdUntil(Canvas.RIGHT, "the game is over", new Callable() {
			public Object call() {
				return Boolean.valueOf(Phone.current() instanceof GameOverScreen);
			}
		});
	}

	@Test
	public void a_withSoundAndVibrationOnTheMusicPlaysUntilGameOverWhichVibrates() throws Exception {
		Belvarex midlet = Bel.startToMenu();
		Bel.choose(0);
		Phone.awaitScreen(GinaGameCanvas.class, 5000);
		assertNotNull(Phone.get(midlet, "midi"));
		// Expects this game's music to be the only MPEG player made so far in the JVM.
		assertEquals(1, players("audio/mpeg"));
		// Vibrations add up over all starts, so only the increase is checked.
		int vibrations = Phone.Device.vibrations;
		loseTheGame();
		assertNull(Phone.get(midlet, "midi"));
		assertEquals(vibrations + 1, Phone.Device.vibrations);
	}

	@Test
	public void b_withSoundAndVibrationOffThereIsNoMusicAndNoVibration() throws Exception {
		Belvarex midlet = Bel.startToMenu();
		Bel.choose(2);
		Phone.awaitScreen(OptionenScreen.class, 2000);
		Bel.option(0, 1);
		Bel.option(1, 1);
		Phone.command("zurück");
		Phone.awaitScreen(de.belvarex.gui.MenuScreen.class, 2000);
		// Counted after the options are set, so only players that the game itself makes could
		// change it.
		int mpeg = players("audio/mpeg");
		Bel.choose(0);
		Phone.awaitScreen(GinaGameCanvas.class, 5000);
		assertNull(Phone.get(midlet, "midi"));
		int vibrations = Phone.Device.vibrations;
		loseTheGame();
		assertEquals(mpeg, players("audio/mpeg"));
		assertEquals(vibrations, Phone.Device.vibrations);
	}

	@Test
	public void c_engineMidletStartsLevel1AndPlaysItsMidiResource() throws Exception {
		// Taken before the start, because the players of earlier tests stay in the list.
		final int midi = players("audio/midi");
		Phone.start("de.belvarex.engine.EngineMidlet");
		Phone.awaitScreen(GinaGameCanvas.class, 5000);
		Bel.awaitTrue("a MIDI player is made", new Callable() {
			public Object call() throws Exception {
				return Boolean.valueOf(players("audio/midi") > midi);
			}
		});
		// Gives the newest player, the one the wait found, a moment to reach STARTED before its
		// state is read.
		Thread.sleep(200);
		ArrayList all = (ArrayList) Phone.get(MIDletBridge.class, "players");
		assertEquals(Player.STARTED, ((Player) all.get(all.size() - 1)).getState());
	}
}
