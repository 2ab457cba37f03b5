package level;

import javax.microedition.lcdui.game.LayerManager;

/**
 * The EnemyManager takes care of all created
 * Enemies in the level. It can process their
 * behaviour (movement and weapon firing).
 * 
 */
public class EnemyManager
{
	/**
	 * Enemies array of all enemies on the field
	 */
	public static EnemyShip[] Enemies = null;
	
	
	/**
	 * Initializes the EnemyManager
	 */
	public static void initialize()
	{
		// Every slot starts null until add fills it.
		Enemies =new EnemyShip[Globals.MAX_ENEMIES];
	}
		
	
	/**
	 * puts the EnemyShip into the first free slot
	 * on the field. nothing is added if all slots are taken
	 */
	public static void add(EnemyShip e)
	{
		// make sure enemyship is not already appended
		remove(e);
		
		// append enemy
		for(int i=0; i<Globals.MAX_ENEMIES; i++)
		{
			// Because remove ran first, the ship fills at most one slot. If all slots are taken,
			// it is silently dropped.
			if(Enemies[i] == null)
			{
				Enemies[i] = e;
				break;
			}
		}
	}
	
	
	/**
	 * Frees array of Enemies and all its members
	 */
	public static void free()
	{
		// After this, Enemies is null, and every method here throws until initialize runs again.
		for(int i=0; i<Globals.MAX_ENEMIES; i++)
		{
			// free enemy
			if(Enemies[i] != null)
				Enemies[i].free();
			
			Enemies[i] = null;
		}
		
		// destroy array
		Enemies = null;
	}
	
	
	/**
	 * removes all enemies from level
	 */
	public static void removeall()
	{
		// Unlike free, this detaches ships from the layer manager but does not call their free().
		for(int i=0; i<Globals.MAX_ENEMIES; i++)
		{
			// remove from field
			if(Enemies[i] != null)
				Globals.layerManager.remove(Enemies[i]);
			
			Enemies[i] = null;
		}
	}
	

	/**
	 * removes EnemyShip from field
	 */
	public static void remove(EnemyShip e)
	{
		for(int i=0; i<Globals.MAX_ENEMIES; i++)
		{
			// Matching is by reference, and only the first matching slot is cleared.
			if(Enemies[i] == e)
			{
				Enemies[i] = null;
				break;
			}
		}
	}
	
	
	/**
	 * Loads a set of EnemyShip
	 */
	public static void add(EnemyShip[] e)
	{
		// The array must not be null. Duplicates end up in one slot, and ships beyond capacity are
		// dropped.
		for(int i=0; i<e.length; i++)
			add(e[i]);
	}
	
	
	/**
	 * appends all enemies in the array to
	 * the given layer manager
	 */
	public static void appendTo(LayerManager layerManager)
	{
		for(int i=0; i<Globals.MAX_ENEMIES; i++)
		{
			if(Enemies[i] != null)
				layerManager.append(Enemies[i]);
		}
	}
	

	/**
	 * Applies offset adjustments for the
	 * spawning of new enemyships to the 
	 * enemyship coordinates
	 */
	public static void adjust(int width)
	{
		for(int i=0; i<Globals.MAX_ENEMIES; i++)
		{
			if(Enemies[i] != null)
			{
				// Shifts left by width plus one more pixel. For example, width 100 moves x 250 to
				// 149.
				Enemies[i].setPosition(Enemies[i].getX()-width-1, Enemies[i].getY());
			}
		}
	}
	
	
	/**
	 * Processes movement for all Enemies and
	 * scrolling adjustments.
	 * 
	 * Will remove an enemy from the field when it is out of bounds
	 */
	public static void processEnemies(int backgroundSpeed)
	{
		// Scrolling is applied before the ship's own movement, and out-of-bounds is judged on the
		// result.
		EnemyShip e = null;
		int x, y, w, h;
		
		for(int i=0; i<Globals.MAX_ENEMIES; i++)
		{
			e = Enemies[i];
			
			if(e != null)
			{
				// adjust position to background scrolling
				e.setPosition(e.getX() + backgroundSpeed, e.getY());
				
				// process movement for each enemy
				e.processMovement();
				
				// catch position
				x = e.getX();
				// A ship is dropped once it is fully past the left or top edge (x < -w), or once
				// its origin passes the right edge of the view or the bottom. Flagging it invalid
				// stops a later hit from paying points.
				y = e.getY();
				w = e.getWidth();
				h = e.getHeight();
				
				// kill enemy if out of bounds
				if(x < -w || y < -h || x > Globals.width + Globals.viewPosition || y > Globals.height)
				{					
					// mark enemy to be invalid
					Enemies[i].invalid = true;
					
					// hide enemy
					e.setVisible(false);
					
					// remove enemy from manager
					Enemies[i] = null;
				}
			}
		}
	}

	
	/**
	 * Updates frames for all active enemyships
	 * to animate them. 
	 */
	public static void animateEnemies()
	{
		for(int i=0; i<Globals.MAX_ENEMIES; i++)
			if(Enemies[i] != null)
				Enemies[i].nextFrame();
	}
}
