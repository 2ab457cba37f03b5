/*
 * Checks Score on its own, outside the game's screens. startPhone starts the MIDlet once so a
 * record store exists, and each test builds a table in a store of its own name, which a new Score
 * of that name reads back.
 */
package de.belvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import de.belvarex.gui.Score;

/** The rules of the highscore table: its order, equal scores, the lowest rank, the store. */
public class ScoreTest {

	@BeforeClass
	public static void startPhone() throws Exception {
		Bel.startToMenu();
	}

	/**
	 * Inserts 10 to 50, lowest first; the five entries fill all five ranks.
	 */
	static Score table(String store) {
		Score score = new Score(store);
		int[] points = { 10, 20, 30, 40, 50 };
		for (int i = 0; i < points.length; i++) {
			score.updateDaten("p" + points[i], points[i]);
		}
		return score;
	}

	static void assertRanks(Score score, String names, int[] points) {
		for (int i = 0; i < points.length; i++) {
			assertEquals(names.split(" ")[i], score.getName(i));
			assertEquals(points[i], score.getPunkte(i));
		}
	}

	@Test
	public void aNewScoreTakesItsRankBelowEqualScoresAndDropsTheLowest() {
		Score score = table("order");
		assertRanks(score, "p50 p40 p30 p20 p10", new int[] { 50, 40, 30, 20, 10 });
		score.updateDaten("new35", 35);
		assertRanks(score, "p50 p40 new35 p30 p20", new int[] { 50, 40, 35, 30, 20 });
		// An equal score goes below the one already there, and p20 drops out.
		score.updateDaten("same40", 40);
		assertRanks(score, "p50 p40 same40 new35 p30", new int[] { 50, 40, 40, 35, 30 });
		assertRanks(new Score("order"), "p50 p40 same40 new35 p30", new int[] { 50, 40, 40, 35, 30 });
	}

	@Test
	public void onlyAScoreAboveTheLowestRankIsAHighscore() {
		Score score = table("bounds");
		assertFalse(score.isHighscore(10));
		assertTrue(score.isHighscore(11));
		// A score equal to the lowest rank changes nothing.
		score.updateDaten("low", 10);
		assertRanks(score, "p50 p40 p30 p20 p10", new int[] { 50, 40, 30, 20, 10 });
	}
}
