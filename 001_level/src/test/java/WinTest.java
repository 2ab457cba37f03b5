/*
 * Plays through all four levels in order. For each level it skips the script to WARNING, waits for
 * the destroyable final enemy, sets its hit points to 1 and holds FIRE until the cutscene form
 * appears. FIRE on the cutscene then leads to the next LevelCanvas, and after the cave to the main
 * menu. On the first level the mega crush is checked against the boss as well.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

import cutscene.CutsceneForm;
import level.EnemyManager;
import level.EnemyShip;
import level.Globals;
import level.LevelCanvas;
import level.Upgrade;
import level.UpgradeManager;
import menu.MainMenue;
import phone.Phone;

/** Winning each level: its final enemy killed, its cutscene, the next level; the menu after the cave. */
public class WinTest {

	@Test
	public void eachWonLevelShowsItsCutsceneThenTheNextLevelAndTheCaveLeadsToTheMenu() throws Exception {
		Sed.startToMenu();
		LevelCanvas canvas = Sed.startGame();
		// The names getLevelName must report, in the order the levels follow each other.
		String[] levels = { "space", "planet", "water", "cave" };
		for (int i = 0; i < levels.length; i++) {
			assertEquals(levels[i], LevelCanvas.thislevel.getLevelName());
			Globals.ownShipSprite.lives = 9;
			Sed.skipToWarning();
			EnemyShip boss = Sed.awaitFinalEnemy();
			if (i == 0) {
				megaCrushHalvesTheFinalEnemy(boss);
			}
			// The fight itself is left out: a final enemy with one hit point left, then the ship's fire.
			boss.hitPoints = 1;
			Phone.keyDown(Phone.key(Canvas.FIRE));
			CutsceneForm scene = (CutsceneForm) Phone.awaitScreen(CutsceneForm.class, 30000);
			Phone.keyUp(Phone.key(Canvas.FIRE));
			assertTrue(canvas.alive);
			// The cutscene must still be showing 300 ms later and wait for FIRE.
			Thread.sleep(300);
			assertSame(scene, Phone.current());
			Sed.tap(Canvas.FIRE);
			// After the cave no level canvas follows; the menu is awaited after the loop.
			if (i < levels.length - 1) {
				canvas = (LevelCanvas) Phone.awaitScreen(LevelCanvas.class, 10000);
			}
		}
		Phone.awaitScreen(MainMenue.class, 10000);
		assertTrue("the cutscenes' threads end without an error: " + Phone.uncaught, Phone.uncaught.isEmpty());
	}

	/**
	 * Mega crush takes half the boss's hit points, rounded down: 101 becomes 101 - 50 = 51.
	 */
	private void megaCrushHalvesTheFinalEnemy(EnemyShip boss) throws Exception {
		int bossHitPoints = boss.hitPoints;
		UpgradeManager.MegaCrush.setStatus(Upgrade.AVAILABLE);
		Phone.press(Phone.key(Canvas.GAME_B), 100);
		Sed.awaitTrue("mega crush is used", new java.util.concurrent.Callable() {
			public Object call() {
				return Boolean.valueOf(UpgradeManager.MegaCrush.Status == Upgrade.NOT_AVAILABLE);
			}
		});
		assertEquals(bossHitPoints - bossHitPoints / 2, boss.hitPoints);
		for (int i = 0; i < EnemyManager.Enemies.length; i++) {
			EnemyShip e = EnemyManager.Enemies[i];
			// Every other destroyable enemy must be dead after the crush; null slots and the boss
			// are exempt.
			assertTrue(e == null || e.finalEnemy || !e.destroyable || e.hitPoints <= 0);
		}
	}
}
