/*
 * Base for the per-level data classes: subclasses override the getters to supply the level name,
 * enemies, weapons, movement scripts and an int script. initialize() and free() load and release
 * the shared level state held in Globals and the manager classes. LevelCanvas calls initialize()
 * once after creating the LayerManager, processLevel() once per frame, and free() when the level
 * ends. processLevel() walks the script by frame count, spawning enemies, switching music and
 * requesting background changes.
 */
package level;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.MediaException;

import menu.MainMenue;

/**
 * The abstract class for every level.
 */
public abstract class LevelData
{
	//Elements of the level
    public String getLevelName(){return null;}
	/**
	 * The defaults return null; initialize() reads getEnemies().length, so a level must supply its
	 * enemy array.
	 */
	public Weapon[] getWeapons(){return null;}
	public EnemyShip[] getEnemies(){return null;}
    public byte[][] getMovement(){return null;}
	public int[] getLevelData(){return null;}
	public Weapon getSecondaryWeapon(){return null;}
	public Weapon getTertiaryWeapon(){return null;}
	public void initializeWeapons(){}
	
	//Script constants
	public  static final int LEVELEND	= 0;
	/**
	 * Opcodes of the getLevelData() script; each record starts with the frame it fires at,
	 * followed by the opcode.
	 */
	public	final static int ENEMY		= 1;
	public	final static int FINALENEMY	= 2;
	public	final static int WARNING	= 3;
	public	final static int BACKGROUND2= 4;
	public	final static int BACKGROUND3= 5;
	public	final static int APPLY_MOVEMENT = 6;
	public	final static int APPLY_PRIMARY_WEAPON = 7;
	public	final static int APPLY_SECONDARY_WEAPON = 8;
	public	final static int NOFINALENEMY = 9;
	
	//Position in the script
	public int levelPosition=0;
	/**
	 * levelPosition counts frames without a matching record; dataPosition is the index of the next
	 * script record.
	 */
	public int dataPosition=0;
	
	/**
	 * True between FINALENEMY and NOFINALENEMY records; enemies spawned meanwhile are marked
	 * final.
	 */
	private boolean finalEnemy=false;
	
	/**
	 * Loading the level graphics
	 */
	public void initialize()
	{
        //reset final enemy and script position
		Globals.finalEnemy = null;
        levelPosition=0;

        //disable explosionanimation
        Globals.explosionAnimation = Globals.maxExplosionAnimation;

        //initialize Soundamanager manager
        try
        {
            // Sound and the managers are set up before any image loads; an IOException is printed
            // and leaves the later fields in this block unset.
            Globals.soundManager = new SoundManager();
            Globals.soundManager.initialize(this.getLevelName());

	        //initialize managers
	        UpgradeManager.initialize();
	        WeaponManager.initialize();
	        ExplosionManager.initialize();
	        EnemyManager.initialize();
	
            //load level graphics into memory
            Globals.backgroundImage = Image.createImage("/level/"+getLevelName()+"/background.jpg");

            Globals.shipImage = Image.createImage("/levelsource/ownship.png");
	        UpgradeManager.shieldImage = Image.createImage("/levelsource/shield.png");
            UpgradeManager.shieldSprite = new Shield(UpgradeManager.shieldImage, 44, 41);
		}
        catch(IOException ioe)
        {
			ioe.printStackTrace();
		}

        //initialize upgrades
        UpgradeManager.MegaCrush.setStatus(MainMenue.upgMegaCrush);
        UpgradeManager.Shield.setStatus(MainMenue.upgShield);
		UpgradeManager.RepairSet.setStatus(MainMenue.upgRepairSet);
		UpgradeManager.SecondaryWeapon.setStatus(MainMenue.upgSecondaryWeapon);
		
        //load level sprites into memory
		Globals.backgroundSprite = new Sprite(Globals.backgroundImage);
		// The player ship has 39 by 21 pixel frames, speed 3 and 30 hit points, and starts at x 0,
		// halfway down the background.
		Globals.ownShipSprite = new OwnShip(Globals.shipImage, 39, 21, 3, 30, 1);
		Globals.ownShipSprite.setPosition(0, Globals.backgroundSprite.getHeight()/2);
		Globals.PrimaryWeapon = new Weapon("/levelsource/shot.png", Globals.ownShipSprite, 5, 15, 0, 5, 5, 0, 2, 15, 24);
		Globals.PrimaryWeapon.animated=false;
        
		//Initialize weapons
		initializeWeapons();
		
        //add everything to the layermanager
		WeaponManager.add(getWeapons());
		WeaponManager.add(Globals.PrimaryWeapon);
		WeaponManager.add(getSecondaryWeapon());
		WeaponManager.add(getTertiaryWeapon());
        // LayerManager.append places each layer behind the earlier ones, so the ship is drawn on
        // top and the background, appended last, at the bottom.
        Globals.layerManager.append(Globals.ownShipSprite);

		UpgradeManager.appendTo(Globals.layerManager);
		WeaponManager.appendTo(Globals.layerManager);
        EnemyManager.appendTo(Globals.layerManager);
		
		//append all enemies to layermanager		
		for(int i=0;i<getEnemies().length;i++)
		{
            Globals.layerManager.append(getEnemies()[i]);
        }

        Globals.layerManager.append(Globals.backgroundSprite);
    }
	
	/**
	 * Loads a new image into memory.
	 *
	 * @param name Name of the image to load.
	 * @return Returns an image.
	 */
	public Image createImage(String name)
	{
	    Image result = null;

	    try
	    {
	        result = Image.createImage(name);
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }

		return result;
	}
	
	/**
	 * Frees the loaded elements from memory.
	 */
	public void free()
	{
		// Always removing index 0 empties the manager, since each removal shifts the rest up; size
		// is read once before the loop.
		int size = Globals.layerManager.getSize();
		for(int i=0;i<size;i++)
		{
			Globals.layerManager.remove(Globals.layerManager.getLayerAt(0));
		}
		Globals.soundManager.free();
		UpgradeManager.free();
		EnemyManager.free();
		WeaponManager.free();
		ExplosionManager.free();
		
		Globals.finalEnemy = null;
		Globals.soundManager = null;
		Globals.backgroundImage = null;
		Globals.shipImage = null;
		Globals.backgroundSprite = null;
		Globals.ownShipSprite = null;
		Globals.PrimaryWeapon = null;
        System.gc();
	}
	
	/**
	 * Processes the level script
	 */
	public void processLevel()
	{
		// A record fires when levelPosition equals its frame. The counter only advances on calls
		// with no matching record, so records sharing a frame run on consecutive calls, except
		// that ENEMY chains straight to the next record.
		if(levelPosition == getLevelData()[dataPosition]){
		switch(getLevelData()[dataPosition+1])
		{
			case LEVELEND:
				// LEVELEND advances neither counter, so every later call stops on it.
				return;
			case ENEMY:
				// An ENEMY record is five ints: frame, opcode, enemy index, x, y. The enemy is
				// centred on x,y with x measured from the view's left edge; {120, ENEMY, 3, 200,
				// 50} at viewPosition 400 centres enemy 3 at 600, 50.
				EnemyShip e = getEnemies()[getLevelData()[dataPosition+2]];
				int x = getLevelData()[dataPosition+3];
				int y = getLevelData()[dataPosition+4];
				e.active=true;
				e.reset();
				e.setPosition(Globals.viewPosition+x-e.getWidth()/2, y-e.getHeight()/2);
                e.finalEnemy = finalEnemy;
                // If several final enemies spawn, Globals.finalEnemy keeps the last one for the
                // boss bar.
                if(finalEnemy) Globals.finalEnemy = e;
                EnemyManager.add(e);
                dataPosition+=5;
				if(levelPosition == getLevelData()[dataPosition])processLevel();
				return;
			case FINALENEMY:
				dataPosition+=2;
				try{		            
				    if(MainMenue.SoundSelected){
				    if (SoundManager.levelPlayer != null) SoundManager.levelPlayer.stop();
				    if (SoundManager.warningPlayer != null) SoundManager.warningPlayer.stop();
                    if (SoundManager.bossPlayer != null) SoundManager.bossPlayer.start();
				    }
		        }
				catch (MediaException me)
				{
					me.printStackTrace();
				}

                finalEnemy=true;
				return;
			case WARNING:
				dataPosition+=2;
				try{
					if(MainMenue.SoundSelected){
					if (SoundManager.levelPlayer != null) SoundManager.levelPlayer.stop();
					if (SoundManager.warningPlayer != null) SoundManager.warningPlayer.start();
					}
				}
				catch (MediaException me)
				{
					me.printStackTrace();
				}
				return;
			case BACKGROUND2:
				dataPosition+=2;
				// BACKGROUND2 asks LevelCanvas to load background1.jpg at its next wrap;
				// BACKGROUND3 asks for background2.jpg.
				LevelCanvas.switchBackground = 1;
				return;
			case BACKGROUND3:
				dataPosition+=2;
				LevelCanvas.switchBackground = 2;
				return;
			case APPLY_MOVEMENT:
				// APPLY records are four ints: frame, opcode, enemy index, and a movement or
				// weapon index.
				EnemyShip f = getEnemies()[getLevelData()[dataPosition+2]];
				f.movement = new MovementScript(getMovement()[getLevelData()[dataPosition+3]]);
				dataPosition+=4;
				return;
			case APPLY_PRIMARY_WEAPON:
				EnemyShip g = getEnemies()[getLevelData()[dataPosition+2]];
				Weapon primary = getWeapons()[getLevelData()[dataPosition+3]];
				g.PrimaryWeapon = primary;
				primary.parent = g;
				dataPosition+=4;
				return;
			case APPLY_SECONDARY_WEAPON:
				EnemyShip h = getEnemies()[getLevelData()[dataPosition+2]];
				Weapon secondary = getWeapons()[getLevelData()[dataPosition+3]];
				h.SecondaryWeapon = secondary;
				secondary.parent = h;
				dataPosition+=4;
				return;
			case NOFINALENEMY:
				dataPosition+=2;
                finalEnemy=false;
				return;

		}
		}
		else
		{
			levelPosition++;
		}
	}
}
