/*
 * Plays the level's music and sound effects through players that are all held in static fields, so
 * every instance shares them. initialize builds the players with createPlayer, but only when sound
 * is selected in the main menu. The sfx methods then start them: hit sounds alternate between two
 * players and shot sounds rotate over four, so quick repeats don't cut each other off. free closes
 * every player and sets it to null, after which the sfx methods start nothing until initialize
 * runs again.
 */
package level;

import java.io.InputStream;

import javax.microedition.media.Player;

import menu.MainMenue;

public class SoundManager {

	public static Player levelPlayer;           // Hintergrundmusik während des Levels
	public static Player warningPlayer;         // Warnsequenz vor dem Boss
	public static Player bossPlayer;            // Bossmusik
	public static Player sfxFinalEnemyHitPlayer;
	public static Player sfxUpgradePlayer; 		  // UPGRADE-Einsammeln
    public static Player sfxEnemyHitPlayer1; 	  // Treffer-Sound, Clip 1
	public static Player sfxEnemyHitPlayer2; 	  // Treffer-Sound, Clip 2
	/**
	 * Index, 0 or 1, of the hit player that sfxEnemyHit starts next.
	 */
	private static int nextEnemyHitPlayer = 0; 

	public static Player sfxEnemyShotPlayer1;     // Schuss-Sound, Clip 1
	public static Player sfxEnemyShotPlayer2;     // Schuss-Sound, Clip 2
	public static Player sfxEnemyShotPlayer3;     // Schuss-Sound, Clip 3
	public static Player sfxEnemyShotPlayer4;     // Schuss-Sound, Clip 4

	/**
	 * Index, 0 to 3, of the shot player that sfxEnemyShot starts next.
	 */
	private static int nextEnemyShotPlayer = 0; 
    /**
     * Holds only the stream of the latest createPlayer call, because each call overwrites it; free
     * closes that stream.
     */
    private static InputStream is = null;


	/**
	 *  alle Sounds freigeben
	 */
	  public void free() {

		  // The stream is closed before the players. A failed close is only printed, and the field
		  // is cleared anyway.
		  if (is != null) { 
			  try { 
				  is.close(); 
			  } catch (java.io.IOException ioe) { 
				  ioe.printStackTrace(); 
			  } 
		  } 
	      is = null;

	      // Each player is closed if present and then set to null, so free also runs without error
	      // before initialize or a second time.
	      if (levelPlayer != null) {levelPlayer.close();}
	      levelPlayer = null;
	      if (warningPlayer != null) {warningPlayer.close();}
	      warningPlayer = null;
	      if (bossPlayer != null) {bossPlayer.close();}
	      bossPlayer = null;
	      
	      if (sfxEnemyHitPlayer1 != null) {sfxEnemyHitPlayer1.close();}
	      sfxEnemyHitPlayer1 = null;
	      if (sfxEnemyHitPlayer2 != null) {sfxEnemyHitPlayer2.close();}
	      sfxEnemyHitPlayer2 = null;
	      
	      if (sfxEnemyShotPlayer1 != null) {sfxEnemyShotPlayer1.close();}
	      sfxEnemyShotPlayer1 = null;
	      if (sfxEnemyShotPlayer2 != null) {sfxEnemyShotPlayer2.close();}
	      sfxEnemyShotPlayer2 = null;
	      if (sfxEnemyShotPlayer3 != null) {sfxEnemyShotPlayer3.close();}
	      sfxEnemyShotPlayer3 = null;
	      if (sfxEnemyShotPlayer4 != null) {sfxEnemyShotPlayer4.close();}
	      sfxEnemyShotPlayer4 = null;
	      
	      if (sfxFinalEnemyHitPlayer != null) {sfxFinalEnemyHitPlayer.close();}
	      sfxFinalEnemyHitPlayer = null;
	      if (sfxUpgradePlayer != null) {sfxUpgradePlayer.close();}
	      sfxUpgradePlayer = null;
	  }

	  /**
	   *  Damit sich kurz aufeinanderfolgende Treffer nicht gegenseitig abbrechen,
	   *  werden 2 identische Clips abwechselnd gespielt
	   */
	  public void sfxEnemyHit()
	  {
		  // With sound off, initialize created no players either, so there would be nothing to
		  // start.
		  if (!MainMenue.SoundSelected) return;

		  try
		  {
			  if (nextEnemyHitPlayer == 0 && sfxEnemyHitPlayer1 != null) sfxEnemyHitPlayer1.start();
			  if (nextEnemyHitPlayer == 1 && sfxEnemyHitPlayer2 != null) sfxEnemyHitPlayer2.start();
			  
			  // Example: 0 becomes 1 and 1 becomes 0. The flip happens even when the chosen player
			  // is null, but a MediaException from start skips it, so the same player is tried
			  // next time.
			  nextEnemyHitPlayer = 1 - nextEnemyHitPlayer; // Also 0 bzw 1
		  } 
		  catch (javax.microedition.media.MediaException e) {
			  e.printStackTrace();
		  }

	  }

	  /**
	   *  Wie bei den Treffern gibt es Probleme, wenn mehrere Schüsse kurz hintereinander
	   *  abgegeben werden. Daher werden 4 identische Clips reihum gespielt
	   */
	  public void sfxEnemyShot()
	  {
		  if (!MainMenue.SoundSelected) return;

		  try
		  {
			  if (nextEnemyShotPlayer == 0 && sfxEnemyShotPlayer1 != null) sfxEnemyShotPlayer1.start();
			  if (nextEnemyShotPlayer == 1 && sfxEnemyShotPlayer2 != null) sfxEnemyShotPlayer2.start();
			  if (nextEnemyShotPlayer == 2 && sfxEnemyShotPlayer3 != null) sfxEnemyShotPlayer3.start();
			  if (nextEnemyShotPlayer == 3 && sfxEnemyShotPlayer4 != null) sfxEnemyShotPlayer4.start();

			  // Example: 3 goes to 4 and is set back to 0, giving the order 0, 1, 2, 3, 0. As with
			  // hits, a MediaException skips the step.
			  nextEnemyShotPlayer = nextEnemyShotPlayer + 1;
			  if (nextEnemyShotPlayer == 4) nextEnemyShotPlayer = 0;
		  } 
		  catch (javax.microedition.media.MediaException e) {
			  e.printStackTrace();
		  }
	  }

	  /**
	   *  Explosionseffekt beim killen eines Bosses
	   */
	  public void sfxFinalEnemyHit()
	  {
		  if (!MainMenue.SoundSelected) return;

		  try {

			  // Boss music stops before the explosion clip starts.
			  if (bossPlayer != null) bossPlayer.stop();
			  if (sfxFinalEnemyHitPlayer != null) sfxFinalEnemyHitPlayer.start();

		  } catch (javax.microedition.media.MediaException e) {
		        e.printStackTrace();
		  }
	  }

	  /**
	   *  Powerup eingesammelt
	   */
	  public void sfxUpgrade()
	  {
		  if (!MainMenue.SoundSelected) return;

		  try
		  {
			  if (sfxUpgradePlayer != null) sfxUpgradePlayer.start();
		  } 
		  catch (javax.microedition.media.MediaException e) {
			  e.printStackTrace();
		  }
	  }

	  /**
	   *  Hilfsfunktion zur einfacheren Erstellung der Clips
	   */
	  public Player createPlayer(String Soundtype, String Soundfile,int LoopCount)
	  {
		  // Returns null if the resource or the player cannot be created; errors are only printed,
		  // and every start or stop of a player passes over a null one. A LoopCount of -1 loops
		  // without end.
		  Player p = null;
		  try {
		        is = this.getClass().getResourceAsStream(Soundfile);
		        p = javax.microedition.media.Manager.createPlayer(is, Soundtype);
		        // The loop count is set on the fresh player before any start. A count of 1 plays
		        // the clip once.
		        p.setLoopCount(LoopCount);
		     } catch (javax.microedition.media.MediaException e) {
		        e.printStackTrace();
		     } catch (java.io.IOException ioe) { 
		        ioe.printStackTrace();
		     }
		  return p;
	  }
	  
	  /**
	   *  Clips vorbereiten
	   */
	  public void initialize(String levelName)
	  {
		  if (!MainMenue.SoundSelected) return;

		  // The level music path is built from the level name, so a name x gives
		  // /level/x/music.mid. Level and boss music loop without end, and the warning plays once.
		  levelPlayer = createPlayer("audio/midi", "/level/" + levelName + "/music.mid",-1);
		  warningPlayer = createPlayer("audio/midi", "/levelsource/warning.mid",1);
		  bossPlayer = createPlayer("audio/midi", "/levelsource/boss3.mid",-1);
		  
		  
		  // Two players load the same hit clip and four load the same shot clip, so overlapping
		  // starts each get their own player.
		  sfxEnemyHitPlayer1 = createPlayer("audio/x-wav", "/levelsource/hit.wav",1);
		  sfxEnemyHitPlayer2 = createPlayer("audio/x-wav", "/levelsource/hit.wav",1);
		  
		  sfxEnemyShotPlayer1 = createPlayer("audio/x-wav", "/levelsource/enemyhit.wav",1);
		  sfxEnemyShotPlayer2 = createPlayer("audio/x-wav", "/levelsource/enemyhit.wav",1);
		  sfxEnemyShotPlayer3 = createPlayer("audio/x-wav", "/levelsource/enemyhit.wav",1);
		  sfxEnemyShotPlayer4 = createPlayer("audio/x-wav", "/levelsource/enemyhit.wav",1);
		  
		  sfxFinalEnemyHitPlayer = createPlayer("audio/x-wav", "/levelsource/explosion.wav",1);
		  sfxUpgradePlayer = createPlayer("audio/x-wav", "/levelsource/upgrade.wav",1);
	  }
}
