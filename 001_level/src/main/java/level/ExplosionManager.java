package level;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Handles Explosions on the screen
 */
public class ExplosionManager
{
	/**
	 * Ring buffer of at most MAX_EXPLOSIONS sprites; empty slots are null.
	 */
	public static Sprite[] Explosions = null;	
	/**
	 * Next slot to write. It wraps to 0 at MAX_EXPLOSIONS, so the 11th explosion replaces the
	 * oldest one still showing.
	 */
	private static int explosionIndex = 0; // current index where explosion was created
	
	
	/**
	 *  initializes the explosion array
	 */
	public static void initialize()
	{
		// New explosions are inserted at layer index 0, the topmost layer, so they draw over
		// ships. The image is loaded again on each call, and IOException goes to the caller.
		Explosions = new Sprite[Globals.MAX_EXPLOSIONS];
		explosionIndex = 0;
	}
	
	
	/**
	 * Creates a new explosion on the level
	 * @param imageFile
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @throws IOException
	 */
	public static void createExplosion(String imageFile, int x, int y, int width, int height) throws IOException
	{
		// overwrite memory
		if(Explosions[explosionIndex] != null)
			Globals.layerManager.remove(Explosions[explosionIndex]);
		
		// create sprite
		Explosions[explosionIndex] = new Sprite(Image.createImage(imageFile),width,height);
		
		// set coordinates
		Explosions[explosionIndex].setPosition(x, y);
		
		// insert into layer manager
		Globals.layerManager.insert(Explosions[explosionIndex],0);
		
		// adjust explosion index
		explosionIndex++;
		
		// reset index on overflow
		if(explosionIndex == Globals.MAX_EXPLOSIONS)
			explosionIndex = 0;
	}
	
	
	/**
	 *  destroys sprites for removal
	 */
	public static void free()
	{
		// Does not detach sprites from the layer manager or reset explosionIndex.
		for(int i=0; i<Globals.MAX_EXPLOSIONS; i++)
		{
			Explosions[i] = null;
		}
	}

	
	/**
	 * animates all explosions one frame further.
	 * after last frame is reached, explosion disappears
	 */
	public static void animateExplosions()
	{
		for(int i=0; i<Globals.MAX_EXPLOSIONS; i++)
		{
			// A frame of 0 right after nextFrame means the sequence wrapped, so each explosion
			// plays exactly one full cycle.
			if(Explosions[i] != null)
			{
				// get next explosion frame
				Explosions[i].nextFrame();
				
				// check for last frame
				if(Explosions[i].getFrame() == 0)
				{
					// make invisble and remove from layerManager
					Explosions[i].setVisible(false);
					Globals.layerManager.remove(Explosions[i]);
					
					// set to null for removal
					Explosions[i] = null;
					
					System.gc();
				}
			}
		}
		
	}
	
	
	/**
	 * Applies offset adjustments for the
	 * spawning of new explosions to the 
	 * explosion coordinates
	 */
	public static void adjustExplosions(int width)
	{
		for(int i=0; i<Globals.MAX_EXPLOSIONS; i++)
		{
			if(Explosions[i] != null)
			{
				// Same width-plus-one shift that EnemyManager.adjust applies.
				Explosions[i].setPosition(Explosions[i].getX()-width-1, Explosions[i].getY());
			}
		}
	}
	
	
	public static void shipExplosion(int x, int y)
	{
		try
		{
			// Centers the 35x49 frame on x,y. For example, center (100,80) gives top-left (82,56),
			// since 49/2 is 24.
			ExplosionManager.createExplosion("/levelsource/explosion.png", x-18, y-(49/2), 35, 49);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	public static void weaponExplosion(int x, int y)
	{
		try
		{
			// Centers the 16x16 frame by moving it 8 pixels up and left.
			ExplosionManager.createExplosion("/levelsource/weaponhit.png", x-(16/2), y-(16/2), 16, 16);
		} 
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * 
	 * That big explosion on the end
	 * 
	 */
	public static void destroyLevel()
	{		
		int step = 5;
		Random rnd = null;
		
		Globals.explosionAnimation++;
		
		// Only every 5th call spawns an explosion: calls 5, 10, 15 and so on.
		if(Globals.explosionAnimation % step == 0)
		{
			rnd = new Random();
			int x = rnd.nextInt(Globals.width);
			int y = rnd.nextInt(Globals.height);
			
			// The random point is inside the screen, and viewPosition shifts it into level
			// coordinates.
			shipExplosion(x + Globals.viewPosition, y);
		}
	}
	

	/**
	 * Creates the big mega crush explosion centered at x,y
	 */
	public static void megaCrush(int x, int y)
	{
		try
		{
			// Integer halves 71 and 57 center the 143x114 frame.
			ExplosionManager.createExplosion("/levelsource/crushexplosion.png", x-(143/2), y-(114/2), 143, 114);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
