/*
 * Runs one level of a side-scrolling shooter on its own thread. The constructor picks a LevelData
 * subclass by number and has it load sprites into a fresh LayerManager. start() copies the
 * carried-over score and lives into the player's ship and launches run(). Each frame, run() reads
 * keys, advances the level script, updates weapons, enemies and combat, scrolls the view and
 * draws, sharing state through static Globals and the manager classes. When play ends it flies the
 * ship off screen, writes upgrade statuses back to the menu, records alive, lives and stats, and
 * frees the level.
 */
package level;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.MediaException;

import menu.MainMenue;

/**
 * The canvas, that paints the level and processes every element of it, either with input or process calls. All
 * important things are done by this class.
 */
public class LevelCanvas extends GameCanvas implements Runnable
{

    /**
     * Milliseconds slept after each drawn frame, on top of the time the frame's own work takes.
     */
    private long delay;
    private Display display;
    /**
     * Set to 1 or 2 by the level script and consumed at the next view wrap in run(), where it
     * picks backgroundN.jpg and is cleared back to 0.
     */
    public static byte switchBackground;
    /**
     * Set by start() and cleared at the very end of run(); the game loop itself tests
     * Globals.playing, not this flag.
     */
    public volatile boolean running;
    /**
     * Result of the finished level, written by run(): true when the ship still had lives left.
     */
    public boolean alive;
    /**
     * Score handed to the ship in start() and read back from its points when run() ends; lives
     * works the same way but is only read back when the ship survived.
     */
    public int stats = 0;
    public int lives = 0;

    //Frames per Second
    private long timerstart = System.currentTimeMillis();
    private int framecount = 0;
    /**
     * Smoothed frame rate shown on screen; see the update in run().
     */
    private int fps = 0;

    /**
     * Level currently being played; static, and set to null once run() has freed it.
     */
    public static LevelData thislevel;

    /**
     * Constroctur von LevelCanvas. Prepares Game.
     * @param leveltoload eines der Level (0=space, 1=planet, 2=water, 3=cave)
     */
    public LevelCanvas(int leveltoload, Display display) throws Exception
    {
        // Passing true suppresses key events, so input() reads keys by polling getKeyStates().
        super(true);
        this.display = display;
        Globals.width = getWidth();
        Globals.height = getHeight();
        Globals.viewPosition = 0;
        switchBackground = 0;
        
        delay = 10;
        running = false;
        didRepair = false;
        
    	// Must exist before thislevel.initialize(), which appends every sprite to it.
    	Globals.layerManager = new LayerManager();

        // Values outside 0 to 3 assign nothing here, leaving thislevel as it was.
        switch(leveltoload)
        {
            case 0: thislevel = new level.space.Level(); break;
            case 1: thislevel = new level.planet.Level(); break;
            case 2: thislevel = new level.water.Level(); break;
            case 3: thislevel = new level.cave.Level(); break;
        }

        // Respawn offsets added to the view's left edge and to the screen's vertical middle when
        // the ship comes back after losing a life.
        Globals.spawnOffsetX = 0;
        Globals.spawnOffsetY = 0;
        thislevel.initialize();
    }

    /**
     * Must follow the constructor, because the ship filled in here is created by
     * thislevel.initialize(); each call starts a new thread running run().
     */
    public void start()
    {
    	Globals.playing = true;
    	Globals.ownShipSprite.points = stats;
    	Globals.ownShipSprite.lives = lives;
        running = true;
    	Thread t = new Thread(this);
    	t.start();
    }

    /**
     * Only clears flags; run() sees Globals.playing at its next loop test, and keeps looping while
     * an explosion animation is still running.
     */
    public void stop()
    {
        Globals.playing = false;
    	running = false;
    }

    public void run()
    {
    	Graphics g = getGraphics();
    	// Pixels the view advances per frame; the ship is pushed by the same amount so it stays
    	// still on screen.
    	int backgroundSpeed = 2;

    	//start level player
        try
        {
            if(MainMenue.SoundSelected && SoundManager.levelPlayer != null)SoundManager.levelPlayer.start();
        }
        catch (MediaException pe)
		{
			pe.printStackTrace();
		}
		
	    try
        {
            // Keeps running after play ends while the level-destroy explosion is animating;
            // initialize() sets explosionAnimation to its maximum, so that phase stays off until
            // something lowers it.
            while(Globals.playing || Globals.explosionAnimation < Globals.maxExplosionAnimation)
        	{
            	//do input
            	input();

                //fps
                framecount++;
                if(System.currentTimeMillis()-timerstart >= 250)
                {
                    timerstart = System.currentTimeMillis();
                    // Every 250 ms this takes twice the frame count plus half the old value. At a
                    // steady 15 frames per quarter second, f = 30 + f/2 settles at 60, the true
                    // rate, and a change shows half its effect at once.
                    fps = framecount*2+(fps/2);
                    framecount = 0;
                }
	            //process level
                thislevel.processLevel();
	            //process weapons
	            WeaponManager.processWeapons();
	            //process enemies
                EnemyManager.processEnemies(backgroundSpeed);
	            //process combat
	            CombatManager.processCombat();
	            //increase view position
	            Globals.viewPosition+=backgroundSpeed;
	            //move own ship
	            Globals.ownShipSprite.setPosition(Globals.ownShipSprite.getX()+backgroundSpeed, Globals.ownShipSprite.getY());
	            
	            //animate own ship
	            Globals.ownShipSprite.nextFrame();

	            //animate Enemies
		    	EnemyManager.animateEnemies();
		    	//animate Upgrades
		    	UpgradeManager.animateUpgrades(backgroundSpeed);
		    	//animate Shots
		    	WeaponManager.animateShots();
		    	//animate explosions
		    	ExplosionManager.animateExplosions();
	            
		    	//Reset view position
		    	if(Globals.viewPosition >= Globals.backgroundSprite.getWidth() - getWidth())
		    	{
		    		// Wrap the scrolling once the view reaches the background's last screenful:
		    		// view, ship, shots, enemies, upgrades and explosions all shift back by that
		    		// span. For example, a 960-pixel background on a 240-pixel screen wraps at
		    		// 720, and a ship at x 800 moves to 80.
		    		Globals.viewPosition = 0;
		    		Globals.ownShipSprite.setPosition(Globals.ownShipSprite.getX()-(Globals.backgroundSprite.getWidth() - getWidth()), Globals.ownShipSprite.getY());
		            WeaponManager.adjustShots(Globals.backgroundSprite.getWidth() - getWidth());
		            EnemyManager.adjust(Globals.backgroundSprite.getWidth() - getWidth());
		            UpgradeManager.adjustUpgrades(Globals.backgroundSprite.getWidth() - getWidth());
		            ExplosionManager.adjustExplosions(Globals.backgroundSprite.getWidth() - getWidth());
		            
		            //Do background switching
		    		if(switchBackground != 0)
		    		{
		    			// Done only at a wrap, right after the view returns to 0; the new sprite
		    			// is appended last, so it becomes the bottom layer behind everything else.
		    			Globals.backgroundImage = Image.createImage("/level/"+thislevel.getLevelName()+"/background"+switchBackground+".jpg");
		    			Globals.layerManager.remove(Globals.backgroundSprite);
		    			Globals.backgroundSprite = new Sprite(Globals.backgroundImage);
		    			Globals.backgroundSprite.setPosition(0, 0);
		    			Globals.layerManager.append(Globals.backgroundSprite);
		    			switchBackground = 0;
		    		    System.gc();
		    		}
		    	}
		    	
		    	//destroy level after final enemy is dead
		    	if(Globals.explosionAnimation < Globals.maxExplosionAnimation)
		    	{
		    		// Keeps the level-destroy explosions going while explosionAnimation is below
		    		// its maximum.
		    		ExplosionManager.destroyLevel();
		    	}

		    	//If Ship is destroyed, freeze screen and show explosion
	    		if(Globals.ownShipSprite.hitPoints <= 0)
	    		{
		    	    // Index 0 in a LayerManager is the topmost layer, so the overlay covers the
		    	    // frozen scene; its 240 by 289 frame matches the view window set in
		    	    // drawScreen.
		    	    Image im = Image.createImage("/levelsource/die.png");
		    	    Sprite die = new Sprite(im, 240, 289);
		    	    die.setPosition(Globals.viewPosition,0);
		    	    Globals.layerManager.insert(die,0);

	    			drawScreen(g);
	    			
	    			if(MainMenue.VibrationSelected) display.vibrate(100);
	    			if(MainMenue.SoundSelected && SoundManager.sfxFinalEnemyHitPlayer != null) SoundManager.sfxFinalEnemyHitPlayer.start();
	    			
	    			try
	    	        {
	    				// Holds the frozen frame for three seconds; the game thread does nothing
	    				// else meanwhile.
	    				Thread.sleep(3000);
	    	        }
	    			catch(InterruptedException ie){}
	    			
	    			Globals.layerManager.remove(die);
	    			
	    			//reset ship
	    			Globals.ownShipSprite.reset();
	    			// The ship respawns at the view's left edge plus spawnOffsetX and at
	    			// mid-screen plus spawnOffsetY, and all four upgrades are lost with the life.
	    			Globals.ownShipSprite.lives--;
	    			Globals.ownShipSprite.setPosition(Globals.viewPosition+Globals.spawnOffsetX, Globals.height/2+Globals.spawnOffsetY);
	    			UpgradeManager.MegaCrush.setStatus(Upgrade.NOT_AVAILABLE);
			        UpgradeManager.Shield.setStatus(Upgrade.NOT_AVAILABLE);
					UpgradeManager.SecondaryWeapon.setStatus(Upgrade.NOT_AVAILABLE);
					UpgradeManager.RepairSet.setStatus(Upgrade.NOT_AVAILABLE);
	    			
	    			if(Globals.ownShipSprite.lives <= 0)
	    			{
		    			Globals.playing = false;
		    			// With playing false and explosionAnimation at its maximum, the main loop
		    			// condition fails and the level ends as lost.
		    			Globals.explosionAnimation = Globals.maxExplosionAnimation;
			            Globals.ownShipSprite.setPosition(1024,1024);
	    			}
	    			
	    			// Skips the normal draw and sleep; the next frame starts with input again.
	    			continue;
	    		}
	    	    	
	    	    //If repaired...
	    	    if(didRepair)
	    	    {
					// Shows the repair overlay for half a second; input() has already restored
					// full hit points.
					Image im2 = Image.createImage("/levelsource/repair.png");
		    	    Sprite repair = new Sprite(im2, 240, 289);
		    	    repair.setPosition(Globals.viewPosition,0);
		    	    Globals.layerManager.insert(repair,0);

	    			drawScreen(g);
	    			
	    			try
	    	        {
	    				Thread.sleep(500);
	    	        }
	    			catch(InterruptedException ie){}
	    			
	    			Globals.layerManager.remove(repair);

	    			//reset ship
	    			Globals.ownShipSprite.reset();
	    			didRepair = false;
	    			continue;
	    	    }
	    	    	
		    	//draw
	    		drawScreen(g);
	            
		        //Let's rest for a bit...
	            try
	            {
	                Thread.sleep(delay);
	            }
	            catch(InterruptedException ie){}
        	}

		    //final part of the level, moving out of the screen
            while(Globals.ownShipSprite.getX() < getWidth() + 100 + Globals.viewPosition)
            {
            	// Exit phase: the ship flies right at its own speed plus the scroll until it is
            	// 100 pixels past the view's right edge. Enemies and combat are no longer
            	// processed, only weapons, upgrades, explosions and wraps.
            	ExplosionManager.destroyLevel();
            	Globals.viewPosition+=backgroundSpeed;
            	Globals.ownShipSprite.setPosition(Globals.ownShipSprite.getX()+Globals.ownShipSprite.speed+backgroundSpeed, Globals.ownShipSprite.getY());
            	//process weapons
	            WeaponManager.processWeapons();
                //enemies do not have to be processed anymore
	            //animate Shots
		    	WeaponManager.animateShots();
		    	UpgradeManager.animateUpgrades(backgroundSpeed);
		    	ExplosionManager.animateExplosions();
		
	            //animate own ship
		    	Globals.ownShipSprite.nextFrame();
		    	
		    	if(Globals.viewPosition >= Globals.backgroundSprite.getWidth() - getWidth())
		    	{
		    		Globals.viewPosition = 0;
	            	Globals.ownShipSprite.setPosition(Globals.ownShipSprite.getX()-(Globals.backgroundSprite.getWidth() - getWidth()), Globals.ownShipSprite.getY());
		            WeaponManager.adjustShots(Globals.backgroundSprite.getWidth() - getWidth());
		            EnemyManager.adjust(Globals.backgroundSprite.getWidth() - getWidth());
		            UpgradeManager.adjustUpgrades(Globals.backgroundSprite.getWidth() - getWidth());
		            ExplosionManager.adjustExplosions(Globals.backgroundSprite.getWidth() - getWidth());
		    	}
		    	
	            //draw
	            drawScreen(g);
	            
		        //Let's rest for a bit...
	            try
	            {
	                Thread.sleep(delay);
	            }
	            catch(InterruptedException ie){}
		    	 
		    }
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        	// A level that stops on an error is lost, not won.
        	Globals.ownShipSprite.lives = 0;
        }

    	//stop level player
        try
        {
            if(MainMenue.SoundSelected && SoundManager.levelPlayer != null) SoundManager.levelPlayer.stop();
        }
        catch (MediaException pe)
		{
			pe.printStackTrace();
		}
    	
		//Set upgrades
		MainMenue.upgMegaCrush = UpgradeManager.MegaCrush.Status;
		MainMenue.upgShield = UpgradeManager.Shield.Status;
		MainMenue.upgSecondaryWeapon = UpgradeManager.SecondaryWeapon.Status;
		MainMenue.upgRepairSet = UpgradeManager.RepairSet.Status;

		if(Globals.ownShipSprite.lives <= 0)
		{
			alive = false;
		}
		else
		{
			alive = true;
			lives = Globals.ownShipSprite.lives;
		}

    	// A NullPointerException here is printed and skips the rest of this block, including
    	// clearing running.
    	try
    	{
            stats = Globals.ownShipSprite.points;
            thislevel.free();
            thislevel = null;
        	Globals.layerManager = null;
            running = false;
    	}
    	catch(NullPointerException npe)
    	{
    		npe.printStackTrace();
    	}
    }

    //set when the repair set was just used
    private boolean didRepair;

	/**
     * Checks all input, and handle movement and weapon firing.
     */
    private void input()
    {
		// GameCanvas latches key states between calls, so a press shorter than a frame is still
		// seen once.
		int keyStates = getKeyStates();

		// GAME_A spends the repair set: full hit points now, and run() shows the overlay on this
		// same frame.
		if((keyStates & GameCanvas.GAME_A_PRESSED) != 0 && UpgradeManager.RepairSet.Status == Upgrade.AVAILABLE)
		{
			UpgradeManager.RepairSet.setStatus(Upgrade.NOT_AVAILABLE);
			Globals.ownShipSprite.hitPoints = Globals.ownShipSprite.maxHitPoints;
			didRepair = true;
		}

		if((keyStates & GameCanvas.GAME_B_PRESSED) != 0 && UpgradeManager.MegaCrush.Status == Upgrade.AVAILABLE)
		{
			UpgradeManager.MegaCrush.setStatus(Upgrade.NOT_AVAILABLE);
			
			//Do actual mega crush
			for(int i=0;i<EnemyManager.Enemies.length;i++)
			{
				if(EnemyManager.Enemies[i] != null)
				{
					if(EnemyManager.Enemies[i].finalEnemy)
					{
						// Final enemies lose half their current hit points, so 80 becomes 40, then
						// 20 on the next crush; all other enemies take 100 damage.
						EnemyManager.Enemies[i].hit(EnemyManager.Enemies[i].hitPoints/2);
					}
					else
					{
						EnemyManager.Enemies[i].hit(100);
					}
				}
			}
			
			// The crush explosion is placed at the ship's bottom-right corner.
			int explosionx = Globals.ownShipSprite.getX() + Globals.ownShipSprite.getWidth();
			int explosiony = Globals.ownShipSprite.getY() + Globals.ownShipSprite.getHeight();
	        ExplosionManager.megaCrush(explosionx,explosiony);
		}

        // Firing works only while the ship is alive; the level's secondary and tertiary weapons
        // fire together when the SecondaryWeapon upgrade is available.
        if ((keyStates & GameCanvas.FIRE_PRESSED) != 0 && Globals.ownShipSprite.hitPoints > 0)
        {
        	Globals.PrimaryWeapon.fire();
        	
        	if(UpgradeManager.SecondaryWeapon.Status == Upgrade.AVAILABLE)
        	{
        		thislevel.getSecondaryWeapon().fire();
        		thislevel.getTertiaryWeapon().fire();
        	}
        }

        // Ship x is a world coordinate, so the horizontal limits add viewPosition: the ship stays
        // between the view's left edge and its right edge minus the ship's width. The vertical
        // limits are plain screen rows.
        if ((keyStates & GameCanvas.LEFT_PRESSED) != 0 && Globals.ownShipSprite.getX() > Globals.viewPosition)
            Globals.ownShipSprite.setPosition(Globals.ownShipSprite.getX()-Globals.ownShipSprite.speed, Globals.ownShipSprite.getY());
        if ((keyStates & GameCanvas.RIGHT_PRESSED) != 0 && Globals.ownShipSprite.getX() < getWidth()-Globals.ownShipSprite.getWidth() + Globals.viewPosition)
        	Globals.ownShipSprite.setPosition(Globals.ownShipSprite.getX()+Globals.ownShipSprite.speed, Globals.ownShipSprite.getY());
        if ((keyStates & GameCanvas.UP_PRESSED) != 0 && Globals.ownShipSprite.getY() > 0)
        	Globals.ownShipSprite.setPosition(Globals.ownShipSprite.getX(), Globals.ownShipSprite.getY()-Globals.ownShipSprite.speed);
        if ((keyStates & GameCanvas.DOWN_PRESSED) != 0 && Globals.ownShipSprite.getY() < getHeight()-Globals.ownShipSprite.getHeight())
        	Globals.ownShipSprite.setPosition(Globals.ownShipSprite.getX(), Globals.ownShipSprite.getY()+Globals.ownShipSprite.speed);
    }

    /**
     * Paints the level to the screen.
     *
     * @param g The graphics object to paint on.
     */
    private void drawScreen(Graphics g)
    {
    	//Fonts
    	Font font_medium = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM);
        
    	// Anchors pin the score and lives text to the top-right corner and the FPS text to the
    	// bottom-left.
    	final int TR_ANCHOR = Graphics.TOP | Graphics.RIGHT;
    	final int BL_ANCHOR = Graphics.BOTTOM | Graphics.LEFT;

    	//layerManager
    	Globals.layerManager.setViewWindow(Globals.viewPosition, 0, 240, 289);
    	// The view window follows viewPosition through the world; painting at 0,0 puts its left
    	// edge at the screen's left.
    	Globals.layerManager.paint(g, 0, 0);
        
        g.setFont(font_medium);
        g.setColor(255, 255, 0);
        //print texts on screen
        g.drawString("Score: "+Globals.ownShipSprite.points, getWidth() - 2, 0, TR_ANCHOR);
		g.drawString("Lives: "+Globals.ownShipSprite.lives, getWidth() - 2, 12, TR_ANCHOR);
		g.drawString("FPS: "+fps, 2, getHeight() - 2, BL_ANCHOR);
		
        //power bar
        int ownPowerWidth = 60*Globals.ownShipSprite.hitPoints/Globals.ownShipSprite.maxHitPoints;
        // Bars scale hit points to 60 pixels, multiplying first so integer division keeps
        // precision: 15 of 30 hit points gives 30 pixels. The 63-pixel frame leaves a border
        // around the fill.
        g.setColor(255,255,255);
        g.drawRect(2, 2, 63, 6);
        g.setColor(0,255,0);
        g.fillRect(4, 4, ownPowerWidth, 3);
        
        //show shield power bar if active
        if(UpgradeManager.shieldSprite.active)
        {
            g.setColor(255,255,255);
        	int shieldPowerWidth = 60*UpgradeManager.shieldSprite.hitPoints/UpgradeManager.shieldSprite.maxHitPoints;
            g.drawRect(65, 2, 63, 6);
            g.setColor(0,128,255);
            g.fillRect(67, 4, shieldPowerWidth, 3);
        }
        
        //show final boss power bar
        if(Globals.finalEnemy != null)
        {
            g.setColor(255,255,255);
        	// Globals.finalEnemy is set by the level script when a final enemy spawns.
        	int enemyPowerWidth = 60*Globals.finalEnemy.hitPoints/Globals.finalEnemy.maxHitPoints;
            g.drawRect(2, 10, 63, 6);
            g.setColor(255,0,0);
            g.fillRect(4, 12, enemyPowerWidth, 3);
        }
        
        //flush
    	flushGraphics();
    }
}
