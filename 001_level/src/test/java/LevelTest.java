/*
 * Drives one SEDefender session through ordered steps: into the space level, moving and firing,
 * hitting script-spawned enemies, forcing the score across the weapon thresholds, using the repair
 * set, losing the last life, then inserting highscores. All steps share the MIDlet in midlet and
 * the game's static globals, so the name order a_ to f_ matters: each one continues from the state
 * the previous one left. Private fields are read and written by name through Phone.get and
 * Phone.set, and a private method is invoked by reflection.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import level.EnemyManager;
import level.EnemyShip;
import level.Globals;
import level.LevelCanvas;
import level.Ship;
import level.Upgrade;
import level.UpgradeManager;
import menu.MainMenue;
import phone.Phone;

/** The space level as a player flies it, and the rules it rests on, in one run of SEDefender. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LevelTest {

	/**
	 * Set when a_ starts the game; e_ and f_ read its Score field and its class's static Highscore
	 * table.
	 */
	static MIDlet midlet;

	/**
	 * Reads Globals.ownShipSprite again on each call instead of holding one ship object.
	 */
	static Ship ship() {
		return Globals.ownShipSprite;
	}

	@Test
	public void a_theShipMovesWithinTheViewAndFires() throws Exception {
		midlet = Sed.startToMenu();
		Sed.startGame();
		// Measured relative to the scrolling view, so scrolling between the two reads does not
		// count as movement.
		int x = ship().getX() - Globals.viewPosition;
		Phone.press(Phone.key(Canvas.RIGHT), 300);
		assertTrue("moved right", ship().getX() - Globals.viewPosition > x);
		Phone.press(Phone.key(Canvas.UP), 3000);
		// After 3 s of UP the ship may sit at most one movement step above the top edge.
		assertTrue("stays in the view: " + ship().getY(), ship().getY() > -ship().speed);
		Phone.keyDown(Phone.key(Canvas.FIRE));
		Thread.sleep(200);
		Phone.keyUp(Phone.key(Canvas.FIRE));
		// Holding FIRE for 200 ms must leave at least one shot counted by the primary weapon.
		assertTrue("shots fly", Globals.PrimaryWeapon.getShotAmount() > 0);
	}

	@Test
	public void b_theScriptSpawnsEnemiesAndShotsCostThemHitPointsAndKillsScore() throws Exception {
		// A one-element array lets the anonymous Callable set the flag, and it latches: a damaged
		// enemy may die before the score check passes in a later poll.
		final boolean[] damaged = { false };
		// Brings the ship back down from the top edge where a_ left it.
		Phone.press(Phone.key(Canvas.DOWN), 600);
		Phone.keyDown(Phone.key(Canvas.FIRE));
		Sed.awaitTrue("an enemy is hit and one is killed", new Callable() {
			public Object call() {
				for (int i = 0; i < EnemyManager.Enemies.length; i++) {
					EnemyShip e = EnemyManager.Enemies[i];
					// Null slots are skipped; the hit-point bounds mean damaged but still alive.
					damaged[0] |= e != null && e.hitPoints > 0 && e.hitPoints < e.maxHitPoints;
				}
				return Boolean.valueOf(damaged[0] && ship().points > 0);
			}
		});
		Phone.keyUp(Phone.key(Canvas.FIRE));
	}

	@Test
	public void c_thePrimaryWeaponLevelsUpAtTheScoreThresholds() throws Exception {
		// The ship may be going down under fire from b_, so this waits for positive hit points
		// before making it sturdy.
		Sed.awaitTrue("the ship is not being destroyed", new Callable() {
			public Object call() {
				return Boolean.valueOf(ship().hitPoints > 0);
			}
		});
		// From here on a ship that enemy fire cannot destroy.
		ship().maxHitPoints = 10000;
		ship().hitPoints = 10000;
		int points = ship().points;
		// Pairs of {score, expected weapon level}: 499 and 500 bracket the first threshold, and
		// the final {0, 1} checks that the level drops again; the shot sprite's frame must be
		// level - 1.
		int[][] levels = { { 499, 1 }, { 500, 2 }, { 2500, 3 }, { 6000, 4 }, { 11000, 5 }, { 0, 1 } };
		for (int i = 0; i < levels.length; i++) {
			final int[] level = levels[i];
			ship().points = level[0];
			Sed.awaitTrue("weapon level " + level[1] + " at " + level[0] + " points", new Callable() {
				public Object call() {
					return Boolean.valueOf(Globals.ownShipSprite.level == level[1]
							&& Globals.PrimaryWeapon.shotSprite[0].getFrame() == level[1] - 1);
				}
			});
		}
		// Restores the earned score so that e_ finds a score above zero.
		ship().points = points;
	}

	@Test
	public void d_repairWorksOnGameAOnlyWhenTheSetIsCollected() throws Exception {
		// 5000 leaves room below the 10000 maximum for the repair to raise.
		ship().hitPoints = 5000;
		UpgradeManager.RepairSet.setStatus(Upgrade.COLLECTABLE);
		// lying on the field, out of the ship's way
		UpgradeManager.RepairSet.CollectableSprite.setPosition(-1000, -1000);
		Phone.press(Phone.key(Canvas.GAME_A), 100);
		Thread.sleep(100);
		// While the set is only COLLECTABLE, GAME_A must change neither its status nor the hit
		// points.
		assertEquals(Upgrade.COLLECTABLE, UpgradeManager.RepairSet.Status);
		assertTrue(ship().hitPoints <= 5000);
		UpgradeManager.RepairSet.setStatus(Upgrade.AVAILABLE);
		Phone.press(Phone.key(Canvas.GAME_A), 100);
		// The canvas is captured now so the condition can also require its didRepair field to read
		// FALSE.
		final Object canvas = Phone.current();
		Sed.awaitTrue("the set repairs the ship", new Callable() {
			public Object call() throws Exception {
				return Boolean.valueOf(ship().hitPoints > 5000 && UpgradeManager.RepairSet.Status == Upgrade.NOT_AVAILABLE
						&& Phone.get(canvas, "didRepair").equals(Boolean.FALSE));
			}
		});
	}

	@Test
	public void e_losingTheLastLifeShowsTheMenuWithTheScoreInTheTable() throws Exception {
		// With one life left and zero hit points, this destruction ends the game.
		Globals.ownShipSprite.lives = 1;
		ship().hitPoints = 0;
		Phone.awaitScreen(MainMenue.class, 15000);
		int score = ((Integer) Phone.get(midlet, "Score")).intValue();
		assertTrue(score > 0);
		int[] table = (int[]) Phone.get(midlet.getClass(), "Highscore");
		// The new score must land at index 9, the top of the ascending table.
		assertEquals(score, table[9]);
	}

	@Test
	public void f_theHighscoreInsertPullsLowerScoresDown() throws Exception {
		int[] table = (int[]) Phone.get(midlet.getClass(), "Highscore");
		// Inserting 5 into 1..10 drops the lowest entry 1, shifts 2..5 down one index and yields
		// 2,3,4,5,5,6,7,8,9,10; 0 and 1 (not above the lowest) leave the table as it is, and 99
		// goes to index 9.
		int[] before = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };
		int[][] cases = {
				// score, expected table
				{ 5, 2, 3, 4, 5, 5, 6, 7, 8, 9, 10 },
				{ 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 },
				{ 1, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 },
				{ 99, 2, 3, 4, 5, 6, 7, 8, 9, 10, 99 } };
		// insertNewHighscore is private, so it is made accessible and invoked by reflection.
		java.lang.reflect.Method insert = midlet.getClass().getDeclaredMethod("insertNewHighscore");
		insert.setAccessible(true);
		for (int c = 0; c < cases.length; c++) {
			// Refills the MIDlet's own array in place before each case, so each case starts from
			// 1..10.
			System.arraycopy(before, 0, table, 0, 10);
			Phone.set(midlet, "Score", Integer.valueOf(cases[c][0]));
			insert.invoke(midlet);
			for (int i = 0; i < 10; i++) {
				assertEquals("score " + cases[c][0] + " index " + i, cases[c][i + 1], table[i]);
			}
		}
	}
}
