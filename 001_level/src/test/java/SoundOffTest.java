/*
 * Turns sound off in the options and starts the level. It then skips the script to its WARNING
 * record and waits for the boss, and checks that the level canvas is still shown and running 1.5 s
 * later. Finally it leaves the boss one hit point and holds FIRE until the cutscene appears.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import cutscene.CutsceneForm;
import level.EnemyShip;
import level.Globals;
import level.LevelCanvas;
import menu.MainMenue;
import phone.Phone;

/** With sound off, a level passes its WARNING and FINALENEMY records and is won only by killing the boss. */
public class SoundOffTest {

	@Test
	public void withSoundOffTheBossComesAndOnlyItsDeathWinsTheLevel() throws Exception {
		Sed.startToMenu();
		Sed.tap(Canvas.DOWN);
		Sed.tap(Canvas.DOWN);
		Sed.tap(Canvas.FIRE);
		Sed.tap(Canvas.RIGHT);
		assertFalse(MainMenue.SoundSelected);
		// UP from the sound line wraps to the back entry.
		Sed.tap(Canvas.UP);
		Sed.tap(Canvas.FIRE);
		LevelCanvas canvas = Sed.startGame();
		// Nine lives keep enemy fire from ending the game during the wait.
		Globals.ownShipSprite.lives = 9;

		Sed.skipToWarning();
		EnemyShip boss = Sed.awaitFinalEnemy();
		assertTrue(boss.finalEnemy);
		assertTrue(Globals.finalEnemy != null && Globals.finalEnemy.finalEnemy);
		Thread.sleep(1500);
		// The boss's arrival must neither replace the level screen nor stop it.
		assertSame(canvas, Phone.current());
		assertTrue(canvas.running);

		boss.hitPoints = 1;
		Phone.keyDown(Phone.key(Canvas.FIRE));
		Phone.awaitScreen(CutsceneForm.class, 30000);
		Phone.keyUp(Phone.key(Canvas.FIRE));
		assertTrue(canvas.alive);
	}
}
