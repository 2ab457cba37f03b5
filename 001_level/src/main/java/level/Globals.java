package level;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Globals and Constants for the level classes
 */
public class Globals
{
	public final static int MAX_WEAPONS = 40;
	/**
	 * Managers loop to these constants rather than to array length, so the arrays must be built
	 * with exactly these sizes.
	 */
	public final static int MAX_ENEMIES = 15;
	public final static int MAX_EXPLOSIONS = 10; // explosions may overlap. reuse old ones if too many are created
	public final static int MAX_UPGRADES = 4;
	
	/**
	 * These must stay ascending. checkLevel tests them in order and the last one passed wins, so
	 * 11000 points gives level 5.
	 */
	public final static int LEVELUP1 = 500;
	public final static int LEVELUP2 = 2500;
	public final static int LEVELUP3 = 6000;
	public final static int LEVELUP4 = 11000;

	public static int explosionAnimation = 0;
	public static int maxExplosionAnimation = 100;

	public static int spawnOffsetX = 0;
	public static int spawnOffsetY = 0;
	public static int width = 0;
	public static int height = 0;
	/**
	 * Horizontal scroll offset. It is added to screen coordinates to get level coordinates.
	 */
	public static int viewPosition = 0;
	
	public static boolean playing;
	
	/**
	 * Singleton of ownship type shared by
	 * all Managers
	 */
	public static OwnShip ownShipSprite = null;
	
	/**
	 * current soundmanager
	 */
	public static SoundManager soundManager = null;
	
	/**
	 * reference to the object of
	 * the final EnemyShip
	 */
	public static EnemyShip finalEnemy = null;

	
	
	/**
	 * Background image
	 */
	public static Image backgroundImage = null;
	
	/**
	 * ship image for enemies
	 */
	public static Image shipImage = null;
	
	/**
	 * Background sprite
	 */
	public static Sprite backgroundSprite = null;
	
	
	
	/**
	 * checkLevel switches the frames of this weapon's shot sprites when the level changes.
	 */
	public static Weapon PrimaryWeapon = null;

	// layer manager
	public static LayerManager layerManager;
}
