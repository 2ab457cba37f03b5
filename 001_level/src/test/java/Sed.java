import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import intro.IntroForm;
import level.EnemyManager;
import level.EnemyShip;
import level.LevelCanvas;
import level.LevelData;
import menu.MainMenue;
import phone.Phone;

/** Steps a player takes in SEDefender, shared by the tests. */
final class Sed {

	private Sed() {
	}

	/** Starts SEDefender, skips the intro with FIRE and waits for the menu and for the intro's thread to end. */
	static MIDlet startToMenu() throws Exception {
		MIDlet midlet = Phone.start("SEDefender");
		IntroForm intro = (IntroForm) Phone.awaitScreen(IntroForm.class, 10000);
		Thread.sleep(300);
		tap(Canvas.FIRE);
		Phone.awaitScreen(MainMenue.class, 10000);
		((Thread) Phone.get(intro, "t")).join(10000);
		return midlet;
	}

	/** Presses and releases a key, then gives the polling screen time to act on the release. */
	static void tap(int gameAction) throws Exception {
		Phone.pressAction(gameAction);
		Thread.sleep(150);
	}

	/** The menu entry the cursor is on. */
	static int position() throws Exception {
		return ((Integer) Phone.get(Phone.current(), "iPosition")).intValue();
	}

	/** Chooses "Spiel starten" in the main menu and waits until the level plays. */
	static LevelCanvas startGame() throws Exception {
		while (position() != 0) {
			tap(Canvas.UP);
		}
		tap(Canvas.FIRE);
		LevelCanvas level = (LevelCanvas) Phone.awaitScreen(LevelCanvas.class, 10000);
		awaitTrue("the level plays", new Callable() {
			public Object call() {
				return Boolean.valueOf(LevelCanvas.thislevel != null && LevelCanvas.thislevel.levelPosition > 0);
			}
		});
		return level;
	}

	/** Moves the level script on to its WARNING record, as if the level had been flown that far. */
	static void skipToWarning() {
		LevelData level = LevelCanvas.thislevel;
		int[] data = level.getLevelData();
		int i = 0;
		while (data[i + 1] != LevelData.WARNING) {
			int opcode = data[i + 1];
			i += opcode == LevelData.ENEMY ? 5 : opcode >= LevelData.APPLY_MOVEMENT && opcode <= LevelData.APPLY_SECONDARY_WEAPON ? 4 : 2;
		}
		level.dataPosition = i;
		level.levelPosition = data[i] - 1;
	}

	/** Waits until the script has spawned its final enemies, and returns the first destroyable one. */
	static EnemyShip awaitFinalEnemy() throws Exception {
		awaitTrue("a final enemy is spawned", new Callable() {
			public Object call() {
				return Boolean.valueOf(finalEnemy() != null);
			}
		});
		return finalEnemy();
	}

	static EnemyShip finalEnemy() {
		EnemyShip[] enemies = EnemyManager.Enemies;
		for (int i = 0; enemies != null && i < enemies.length; i++) {
			if (enemies[i] != null && enemies[i].finalEnemy && enemies[i].destroyable && enemies[i].active) {
				return enemies[i];
			}
		}
		return null;
	}

	static void awaitTrue(String what, Callable condition) throws Exception {
		Phone.await(what, condition, 30000);
	}
}
