/*
 * Plays Belvarex level 1 by holding keys, then checks the end of level 6, in one run. The steps
 * run in name order and share midlet and game, so each step starts where the player stopped. Map
 * positions are the player's x minus the collision layer's x (Bel.mapX), and the targets follow
 * Level1's layout: items at 200 and 260 px, an enemy patrolling 360 to 420 px, a gap at columns 26
 * and 27 (520 to 559 px), the baguette, 100 and 500 items, a step at column 38 (760 px) and the
 * donut at 900 px.
 */
package de.belvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.game.Layer;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import de.belvarex.engine.GinaGameCanvas;
import de.belvarex.engine.Level;
import de.belvarex.engine.PlayerObject;
import de.belvarex.engine.WorldObject;
import de.belvarex.gui.LevelScreen;
import de.belvarex.gui.YouWinScreen;
import phone.Phone;

/** Level 1 played through with the keys, then the last level's end, in one run of Belvarex. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {

	static Belvarex midlet;
	static GinaGameCanvas game;

	static PlayerObject player() throws Exception {
		return Bel.player(game);
	}

	/**
	 * Returns the first world object of that type in the current level, or null; -1 is an enemy
	 * and 99 the donut, so null after a kill means the enemy was removed.
	 */
	static WorldObject object(int type) throws Exception {
		Vector objects = ((Level) Phone.get(game, "currentLevel")).getEnemys();
		for (int i = 0; i < objects.size(); i++) {
			if (((WorldObject) objects.elementAt(i)).getType() == type) {
				return (WorldObject) objects.elementAt(i);
			}
		}
		return null;
	}

	static void walkRightUntil(String what, Callable condition) throws Exception {
		Bel.holdUntil(Canvas.RIGHT, what, condition);
	}

	static Callable mapXAtLeast(final int x) {
		return new Callable() {
			public Object call() throws Exception {
				return Boolean.valueOf(Bel.mapX(game) >= x);
			}
		};
	}

	static Callable livesAre(final int lives) {
		return new Callable() {
			public Object call() throws Exception {
				return Boolean.valueOf(player().getLives() == lives);
			}
		};
	}

	/** Jumps and waits until the player stands again. */
	static void jump() throws Exception {
		// UP is held only until the jump starts, so a single jump is made.
		Bel.holdUntil(Canvas.UP, "the player jumps", new Callable() {
			public Object call() throws Exception {
				return Boolean.valueOf(player().isJump());
			}
		});
		Bel.awaitTrue("the player lands", new Callable() {
			public Object call() throws Exception {
				return Boolean.valueOf(!player().isJump() && !player().isFall());
			}
		});
		Thread.sleep(100);
	}

	@Test
	public void a_neuesSpielStartsLevel1WithItsStatusLine() throws Exception {
		midlet = Bel.startToMenu();
		Bel.choose(0);
		game = (GinaGameCanvas) Phone.awaitScreen(GinaGameCanvas.class, 5000);
		Bel.awaitTrue("the status line shows level and time", new Callable() {
			public Object call() throws Exception {
				String status = (String) Phone.get(game, "ausgabe");
				return Boolean.valueOf(status.startsWith("Level: 1") && status.indexOf("Zeit: ") > 0);
			}
		});
	}

	@Test
	public void b_walkingRightScrollsAndCollectsBeerAndBurger() throws Exception {
		// 290 px is past the burger, which spans 260 to 279 px.
		walkRightUntil("the player walks past the burger", mapXAtLeast(290));
		assertTrue(Bel.collisionLayer(game).getX() < 0);
		// The player stays at screen x 100 while the layers scroll beneath it.
		assertEquals(100, player().getX());
		// Beer and burger together are worth 10 points, and no life has been lost yet.
		assertEquals(10, player().getPoints());
		assertEquals(4, player().getLives());
	}

	@Test
	public void c_touchingAnEnemyFromTheSideCostsALife() throws Exception {
		// After the life is lost, the collision layer is back at x 0, so the map view has returned
		// to its start.
		walkRightUntil("the player runs into the enemy", livesAre(3));
		assertEquals(0, Bel.collisionLayer(game).getX());
		assertEquals(10, player().getPoints());
	}

	@Test
	public void d_landingOnAnEnemyScoresFive() throws Exception {
		// Walking from the start again to just short of the enemy's patrol.
		walkRightUntil("the player comes near the enemy", mapXAtLeast(285));
		final WorldObject enemy = object(-1);
		Bel.awaitTrue("the enemy walks away in jumping distance", new Callable() {
			public Object call() throws Exception {
				// The enemy must be moving right and 72 to 80 px ahead, so one jump comes down on
				// it.
				int distance = enemy.getOwnX() - Bel.mapX(game);
				return Boolean.valueOf(enemy.getDirection() > 0 && distance >= 72 && distance <= 80);
			}
		});
		jump();
		// Landing on the enemy adds 5 points, costs no life and removes it from the level.
		assertEquals(15, player().getPoints());
		assertEquals(3, player().getLives());
		assertEquals(null, object(-1));
	}

	@Test
	public void e_fallingIntoAGapCostsALife() throws Exception {
		// Walking on from the start leads into the gap at 520 px.
		walkRightUntil("the player falls into the gap", livesAre(2));
		assertEquals(0, Bel.collisionLayer(game).getX());
	}

	@Test
	public void f_theOtherItemsScoreAndTheDonutStartsLevel2() throws Exception {
		// At 470 px the player is before the gap, and one jump carries it past 540 px.
		walkRightUntil("the player is before the gap", mapXAtLeast(470));
		jump();
		assertTrue("over the gap", Bel.mapX(game) > 540);
		walkRightUntil("the player collects baguette, 100 and 500", new Callable() {
			public Object call() throws Exception {
				// 15 so far plus 50 for the baguette, 100 and 500, giving 665.
				return Boolean.valueOf(player().getPoints() == 15 + 50 + 100 + 500);
			}
		});
		// 728 px is just short of the step at 760 px, close enough to jump onto it.
		walkRightUntil("the player stands at the step", mapXAtLeast(728));
		jump();
		walkRightUntil("the next level starts", new Callable() {
			public Object call() throws Exception {
				return Boolean.valueOf(((Integer) Phone.get(game, "level")).intValue() == 2);
			}
		});
		// The time left is added to the score when the donut ends the level.
		assertTrue("time left is added", player().getPoints() > 665);
		Bel.awaitTrue("level 2 is laid out", new Callable() {
			public Object call() throws Exception {
				// The new level counts as laid out once its collision layer exists and its donut
				// (type 99) is in the object list.
				return Boolean.valueOf(Bel.collisionLayer(game) != null && object(99) != null);
			}
		});
		assertEquals(2, player().getLives());
	}

	@Test
	public void g_theDonutOfLevel6ShowsYouWin() throws Exception {
		// The game has no way back to the menu: the player starts the MIDlet anew.
		game.stop();
		midlet = Bel.startToMenu();
		// Entry 4 opens the level screen, where entry 5 picks the sixth level.
		Bel.choose(4);
		Phone.awaitScreen(LevelScreen.class, 2000);
		Bel.choose(5);
		game = (GinaGameCanvas) Phone.awaitScreen(GinaGameCanvas.class, 5000);
		assertEquals(6, ((Integer) Phone.get(game, "level")).intValue());
		// The way through level 6 is left out: the player is put down behind its last enemy.
		int dx = Bel.mapX(game) - 1800;
		Bel.collisionLayer(game).move(dx, 0);
		((Layer) Phone.get(game, "housesLayer")).move(dx, 0);
		((Layer) Phone.get(game, "backgroundLayer")).move(2 * dx, 0);
		// Only the YouWinScreen ends this walk; the donut is the last thing before it.
		walkRightUntil("the player reaches the donut", new Callable() {
			public Object call() {
				return Boolean.valueOf(Phone.current() instanceof YouWinScreen);
			}
		});
	}
}
