package de.belvarex;

import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.midlet.MIDlet;

import de.belvarex.engine.GinaGameCanvas;
import de.belvarex.engine.PlayerObject;
import de.belvarex.gui.MenuScreen;
import de.belvarex.gui.OptionenScreen;
import de.belvarex.gui.SoundScreen;
import de.belvarex.gui.SplashScreen;
import de.belvarex.gui.VibrationScreen;
import phone.Phone;

/** Steps a player takes in Belvarex, shared by the tests. */
final class Bel {

	private Bel() {
	}

	/** Starts Belvarex and waits for the splash and then the main menu. */
	static Belvarex startToMenu() throws Exception {
		MIDlet midlet = Phone.start("de.belvarex.Belvarex");
		Phone.awaitScreen(SplashScreen.class, 10000);
		Phone.awaitScreen(MenuScreen.class, 10000);
		return (Belvarex) midlet;
	}

	/** The entry the current menu screen has selected. */
	static int selected() throws Exception {
		return ((Integer) Phone.get(Phone.current().getClass(), "menuIdx")).intValue();
	}

	/** Presses a key on a menu screen (key events, not polling). */
	static void tap(int gameAction) throws Exception {
		Phone.press(Phone.key(gameAction), 20);
		Thread.sleep(50);
	}

	/** Selects the entry with UP/DOWN and presses FIRE on it. */
	static void choose(int entry) throws Exception {
		while (selected() != entry) {
			tap(Canvas.DOWN);
		}
		tap(Canvas.FIRE);
	}

	/** On the options screen: opens Sound (0) or Vibration (1) and picks "Ein" (0) or "Aus" (1). */
	static void option(int entry, int choice) throws Exception {
		choose(entry);
		Phone.awaitScreen(entry == 0 ? SoundScreen.class : VibrationScreen.class, 2000);
		choose(choice);
		Phone.awaitScreen(OptionenScreen.class, 2000);
	}

	static PlayerObject player(GinaGameCanvas game) throws Exception {
		return (PlayerObject) Phone.get(game, "player");
	}

	static TiledLayer collisionLayer(GinaGameCanvas game) throws Exception {
		return (TiledLayer) Phone.get(game, "collisionLayer");
	}

	/** The player's left edge on the collision map. */
	static int mapX(GinaGameCanvas game) throws Exception {
		return player(game).getX() - collisionLayer(game).getX();
	}

	static void awaitTrue(String what, Callable condition) throws Exception {
		Phone.await(what, condition, 30000);
	}

	/** Holds a direction until the condition is true. */
	static void holdUntil(int gameAction, String what, Callable condition) throws Exception {
		int key = Phone.key(gameAction);
		Phone.keyDown(key);
		try {
			awaitTrue(what, condition);
		} finally {
			Phone.keyUp(key);
		}
	}
}
