/*
 * Runs a side-scrolling platform game on its own thread for a MIDP GameCanvas. start() launches
 * run(), which aims for one pass every 40 ms. Each pass updates the countdown, moves enemies and
 * items, then calls jump(), fall() or input() depending on the player's state, draws the screen
 * and checks collisions. Walking and jumping move the tiled layers rather than the player's X, and
 * world objects are placed relative to the collision layer. jumpCounter is shared by jump(),
 * fall() and collisions(). death() and the goal case in collisions() either reset the level, load
 * the next one, or end the game through the parent Belvarex.
 */
package de.belvarex.engine;

import de.belvarex.Belvarex;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.midlet.MIDlet;

public class GinaGameCanvas extends GameCanvas implements Runnable {

	private MIDlet parent;
	
	// Player
	private PlayerObject player;
	/**
	 * Pixels per walking pass, also used as the range that checkwall probes.
	 */
	private int playerSpeed;
	private int jumpSpeedY;
	private int jumpSpeedX;
	/**
	 * Jump phase: 0 to 9 is rising, 10 to 20 is falling, and 21 or more ends the jump. In fall()
	 * it counts down below zero, one step per free-fall pass.
	 */
	private int jumpCounter;
	/**
	 * Facing: -1 after the right key and 1 after the left key. checkwall probes by -direction, and
	 * scroll adds direction to the layer X.
	 */
	private int direction;
	
	// relative Layerbewegungen werden durch Layerspeed x direction in
	// scroll() bestimmt
	private int fallencounter = -1;
	/**
	 * The factors multiply the scroll step; an 8 px step moves the houses 8 px and the background
	 * 16 px.
	 */
	private int houselayerdelay = 1;
	private int backgroundlayerdelay = 2;
	
	// Statusbar / Text
	private StringBuffer text;
	private String ausgabe;
	/**
	 * Set when the seconds countdown changes; drawScreen rebuilds the status string only while
	 * this is true.
	 */
	boolean statusLineChange = false;
	
	// Bildwiederholrate bzw. Schleifendurchläufe pro Sekunde
	private boolean isPlay;
	/**
	 * Target length of one loop pass in milliseconds; run() sleeps for whatever part of it is
	 * left.
	 */
	private long loopduration;
	private long loopstart;
	private long loopend;
	private long actualdelay;

	private boolean isScrolling;
	private int width;
	private int height;
	/**
	 * Vertical camera offset from getScrollYValue, applied as a translation in drawScreen.
	 */
	private int scrolledY = 0;
	
	// Level & Layer:
	private Level currentLevel;
	private TiledLayer collisionLayer;
	private TiledLayer backgroundLayer;
	private TiledLayer housesLayer;
	private int level;
	/**
	 * Seconds left in the level, recomputed every pass from levelstart.
	 */
	private long currentTimeLeft = 0;
    /**
     * Millisecond timestamp the countdown is measured from; it is reset by initLevel, start and
     * death.
     */
    private long levelstart = 0;


    public GinaGameCanvas(MIDlet parent, int level) {
        // true suppresses key events, so keys are read only by polling getKeyStates.
        super(true);
        
        this.parent = parent;
        width = getWidth();
        height = getHeight();
        
        loopduration = 40; //in millisekunden --> Framerate
        isScrolling = false;
        text = new StringBuffer();
        ausgabe= "";
        
        currentLevel = new Level(level);
        this.level = level;
        // Needs currentLevel set first, since it reads the layer images, tile arrays and time from
        // it.
        initLevel();
        
        playerSpeed = 8;
        jumpSpeedY = 6;
        jumpSpeedX = 5;
        direction = -1;
        jumpCounter = 0;
        
        player = initPlayer();
		// The player object outlives level changes, so lives and points carry over to the next
		// level.
		player.setPosition(currentLevel.getStartX(), currentLevel.getStartY());
    }
	
	public void start() {
		// isPlay is set before the thread starts so the loop condition already holds on the first
		// check.
		isPlay = true;
		Thread t = new Thread(this);
		t.start();
		levelstart = System.currentTimeMillis();
	}
	
	public void stop() {
		// The loop ends only after the current pass finishes and isPlay is checked again.
		isPlay = false;
	}
	
	public void run() {
		Graphics g = getGraphics();
		while (isPlay) {
			loopstart = System.currentTimeMillis();
			
          // Seconds left is the level time minus the whole seconds elapsed. For example, with time
          // 100, levelstart 5000 ms and now 17300 ms: 100 - 17 + 5 = 88. The status line is
          // flagged only when this number changes.
          if (currentTimeLeft != currentLevel.getTime()-(System.currentTimeMillis()/1000)+(levelstart/1000))  {
              currentTimeLeft = currentLevel.getTime()-(System.currentTimeMillis()/1000)+(levelstart/1000);
              statusLineChange= true;
          }
          

			// death() restarts levelstart and the countdown, so this fires once per run-out. On the
			// last life it ends the game and releases the layers, so the pass stops there.
			if (currentTimeLeft == 0)
          {
              
              death();
              continue;
          }

          
          // Enemies and items move before the player, so this pass's collisions use their new
          // positions.
          moveWorldObjects();
      
     
          if (player.isJump()) {
              jump();
          } else if (player.isFall()) {
              fall();
          } else {
              // checkfloor returns 0 only when ground lies directly below; otherwise the player
              // starts falling instead of taking input.
              if ((checkfloor() == 0)) {
                  input();
              } else
                  player.fall();
          }
          drawScreen(g);
          // Collisions run after drawing. They may call death, play the win animation, or load the
          // next level within this same pass.
          collisions(g);

          loopend = System.currentTimeMillis();
          // Sleeps for the rest of the 40 ms budget: for example, a start at 1000 and an end at
          // 1030 gives 10 ms. An overrun gives a negative value, which is clamped to 0.
          actualdelay = (loopstart + loopduration) - loopend;
          if (actualdelay < 0) {
              actualdelay = 0;
          }
          try {
              Thread.sleep(actualdelay);
          } catch (InterruptedException ie) {
          }
      }
	}
	
	/** Ermittelt aktuelle Y - der Scrollposition
	 * @return Y - Koordinate als Integer */
	private int getScrollYValue() {
		// Scroll ermitteln
		int p_oben = player.getY() - (height / 2);
		// Untergrenze
		int p_unten = player.getY() + (height / 2);
		
		// Keeps the player vertically centred, clamped to the world's top at 0 and its bottom at
		// 300. For example, with height 208 and player Y 250, the bottom is 354 > 300, so the
		// offset is 92. With player Y 50, the top is -54, so the offset is 0.
		if (p_oben < 0) {
			return 0;
		} else {
			if (p_unten > 300) {
				return 300 - (height);
			} else {
				return p_oben;
			}
		}
	}
	
    /**
     * Gina-Steuerung: Rechts, Links, Springen
     */
    private void input() {
        // Polling also clears latched key states, so one call per pass decides the action.
        int keyStates = getKeyStates();

        if ((keyStates & RIGHT_PRESSED) != 0) {
            // checkwall uses the direction before the update below, so on a turning pass its
            // result is ignored.
            int check = checkwall(playerSpeed);
            // A press in a new direction only turns the player; movement starts on the next pass.
            if (direction != -1) {
            	direction = -1;
            	player.animate(direction);
            } else if (check == 0) {
                direction = -1;
                player.stand();
            } else {
                player.animate(direction);
                player.nextFrame();
                scroll(playerSpeed);
            }
        } else if ((keyStates & LEFT_PRESSED) != 0) {
            int check = checkwall(playerSpeed);
            if (direction != 1) {
                direction = 1;
                player.animate(direction);
            } else if (check == 0) {
                direction = 1;
                player.stand();
            } else {
                player.animate(direction);
                player.nextFrame();
                scroll(playerSpeed);
            }
        } else if ((keyStates & UP_PRESSED) != 0) {
            // Starting from 0 makes jump() switch to the jump-up image on its first call.
            jumpCounter = 0; // reseting Counter of Jump
            player.setJump(true);
        } else {
            player.stand();
        }
    }
	
    private void drawScreen(Graphics g) {
		// clean screen with the level background color
        int dx = player.getX()+player.getWidth()/2 - getWidth()/2;
        scrolledY = getScrollYValue();
        
		g.setColor(currentLevel.getBackgroundColor());
		g.fillRect(0, 0, getWidth(), getHeight());
		// translation along X and Y
        g.translate(-dx - g.getTranslateX(), -scrolledY - g.getTranslateY());
        
		// The null checks let a pass that finishes after cleanup() still draw without the released
		// layers.
		if (backgroundLayer != null)
			backgroundLayer.paint(g);
		if (housesLayer != null)
			housesLayer.paint(g);
		
        // boden
        
		// schwarz	
		g.setColor(0x000000);
		// Black strip starting at row 14 of the 20 px tiles (y 280), 40 px high and two screen
		// widths wide.
		g.fillRect(0, 14 * 20, 2 * getWidth(), 40);
		
        if (collisionLayer != null)
        	collisionLayer.paint(g);
		
		
		//text
		g.setColor(0xffffff);
		// The string is rebuilt only when the countdown changes; otherwise the cached ausgabe is
		// drawn.
		if (statusLineChange)
      {
          text.delete(0,text.length());
          text.append("Level: ");
          text.append(level);
          text.append("     Leben: ");
          text.append(player.getLives());
          text.append("     Punkte: ");
          text.append(player.getPoints());
          text.append("     Zeit: ");
          text.append(currentTimeLeft);
          ausgabe = text.toString();
          statusLineChange=false;
      }
		
        //player
        player.paint(g);

        drawWorldObjects(g);
        
		//translation back to 0/0
        g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.drawString(ausgabe, 0, 0, Graphics.TOP|Graphics.LEFT);
		//flush graphics
		flushGraphics();
	}

    /**
     *
     * @return i um wieviel die Gina fallen kann
     */
    private int checkfloor() {
       // Probes down one pixel at a time for up to jumpSpeedY+1 steps and stops at the first
       // overlap with the collision layer. For example, with a 3 px gap the fourth move hits at i
       // = 3. The player is moved back i+1 and the result is 3. If nothing is hit, the result is
       // jumpSpeedY+1.
       int i = 0;
       for (i = 0; i <= jumpSpeedY; i++) {
         player.move(0,1);
         if (player.collidesWith(collisionLayer, false))
         {
           break;
         }
       }
       player.move(0,-(i+1));
       return i;
    }

    private void jump() {
        int i;
        int keyStates = getKeyStates();

		// Holding down while rising mirrors the counter into the falling phase. For example, 3
		// becomes 16, leaving passes 16 to 20.
		if ( ( ((keyStates & DOWN_PRESSED) != 0)) && (jumpCounter < 10))  {
            // ist Spieler noch auf dem Sprungweg
            jumpCounter = 19 - jumpCounter;
        }

        if (jumpCounter == 0) {
            player.jumpUp();
        }

        // Ten rising passes of jumpSpeedY (6 px) lift the player up to 60 px while scrolling
        // jumpSpeedX per pass.
        if (jumpCounter < 10) {
            // jumping upwards
            if (player.getFrame() < player.getFrameSequenceLength()- 1)
                player.nextFrame();
            player.move(0, -jumpSpeedY);
            scroll(jumpSpeedX);

            // collision detection when jumping
            if (player.collidesWith(collisionLayer, false) && jumpCounter != 10) {
                player.move(0, jumpSpeedY); // bewegung rückgängig
                player.jumpDown();
                jumpCounter =  19 - jumpCounter;
            }
            jumpCounter++;
        } else if (jumpCounter < 21) {
            // Scheitelpunkt erreicht --> abwärts
			if (jumpCounter == 10) {
				player.jumpDown();
			}
            // jumping downwards
            if (player.getFrame() < (player.getFrameSequenceLength() - 1))
                player.nextFrame();
            // Falls by the free distance found below. Less than a full jumpSpeedY means ground was
            // reached, so the jump ends.
            i = checkfloor();
            player.move(0, i);
            jumpCounter++;
            if (i < jumpSpeedY) {
                jumpCounter = 0;
                player.stand();
                // Discards key states latched during the jump so they do not act on the next
                // input() pass.
                getKeyStates();
            } else {
                scroll(jumpSpeedX);
            }
        } else {
            // The counter ran past 20 without landing. The next pass's floor check then puts the
            // player into fall().
            player.stand();
            getKeyStates();
        }
    }

    private void fall() {
        int m;
        int keyStates = getKeyStates();

        m = checkfloor();
        
        // Holding down cancels a positive counter, switching to the every-third-pass scroll rule
        // below.
        if ( ( ((keyStates & DOWN_PRESSED) != 0)) && (jumpCounter > 0))  {
            jumpCounter = 0;
        }

        player.move(0, m);

        player.nextFrame();

        // A positive counter scrolls every pass. Otherwise the counter steps 0, -1, -2, and
        // scrolling happens only at multiples of 3 (0, -3, -6).
        if ( (jumpCounter > 0) || ((jumpCounter % 3) == 0)) {
            scroll(jumpSpeedX);
        }
        if (jumpCounter <= 0)
            jumpCounter--;

        // Below Y 300 the player has left the world, so the fall costs a life.
        if (player.getY()>300)
        {

            death();
            return;
        }

        // A drop shorter than jumpSpeedY means the player landed on this pass.
        if (m < jumpSpeedY) {
            jumpCounter = 0;
            player.setFall(false);
            player.stand();
        }
    }

    // Leben abziehen und Level neu starten, ohne Leben: Game Over
    private void death() {

    	// With more than one life, the layers, player, input and countdown are reset to the same
    	// state initLevel sets up. On the last life, the score is passed to the parent, the
    	// game-over screen shown, the loop stopped and the level released.
    	if (player.getLives() > 1) {
    		player.setLives(player.getLives()-1);
            collisionLayer.setPosition(0, 0);
            housesLayer.setPosition(0, 0);
            backgroundLayer.setPosition(-200, 0);
            player.setPosition(currentLevel.getStartX(),currentLevel.getStartY());
            isScrolling = false;
            getKeyStates();
            jumpCounter = 0;
            player.setFall(false);
            levelstart = System.currentTimeMillis();
            player.stand();
            currentTimeLeft = currentLevel.getTime();
          return;
    	}

    	((Belvarex) parent).scoreWert = player.getPoints();
    	((Belvarex) parent).showGameOverScreen();
    	this.stop();
        cleanup();
        return;
    }
	
	private PlayerObject initPlayer() {
		Image tmpImage = null;
		PlayerObject tmp = null;
		try {
		    // Player
		    tmpImage = Image.createImage("/de/belvarex/resources/player/homer_stand.png");
		    // Player frames are 40 by 60 px; every animation image is loaded up front and swapped
		    // in by PlayerObject.
		    tmp = new PlayerObject(tmpImage, 40, 60);
		    tmp.setStandImage(tmpImage);		    
		    tmpImage = Image.createImage("/de/belvarex/resources/player/homer_walk.png");
		    tmp.setWalkImage(tmpImage);		    
		    tmpImage = Image.createImage("/de/belvarex/resources/player/homer_fall.png");
		    tmp.setFallImage(tmpImage);		    
		    tmpImage = Image.createImage("/de/belvarex/resources/player/homer_jumpup.png");
		    tmp.setJumpUpImage(tmpImage);		    
		    tmpImage = Image.createImage("/de/belvarex/resources/player/homer_jumpdown.png");
		    tmp.setJumpDownImage(tmpImage);

            tmpImage = Image.createImage("/de/belvarex/resources/player/homer_hurra.png");
    	    tmp.setHurraImage(tmpImage);
		} catch (IOException ex) {
			((Belvarex) parent).showExceptionScreen();
		}
		tmpImage = null;
		
		return tmp;
	}

	
	private void initLevel() {
		int[][] temp = null;
	
		Image img;
		try {
			//Level layer: CollisionLayer
		    
			img = Image.createImage(currentLevel.getCollisionLayerPNGPath());
			//size of a layer is final:
			collisionLayer = new TiledLayer(currentLevel.getCollisionLayerWidth(), 16, img,20, 20);
		
			//Houses
			img = Image.createImage(currentLevel.getHousesLayerPNGPath());
			// One row of 160 by 320 px tiles covers the full world height.
			housesLayer = new TiledLayer(currentLevel.getHousesLayerWidth(), 1, img, 160, 320);
			
			//Background
			img = Image.createImage(currentLevel.getBackgroundLayerPNGPath());
			// Two rows of 160 px tiles also add up to 320 px.
			backgroundLayer = new TiledLayer(currentLevel.getBackgroundLayerWidth(), 2, img, 160, 160);
			
		} catch (Exception e) {
			((Belvarex) parent).showExceptionScreen();
		}
		//collision layer füllen
		temp = currentLevel.getCollisionLayer();
		// Tile arrays are indexed row first, while setCell takes the column first.
		for (int i = 0; i < 16; i++) {
			for (int j = 0; j < currentLevel.getCollisionLayerWidth(); j++) {
				collisionLayer.setCell(j, i,temp[i][j]);
			}
		}
        collisionLayer.setPosition(0, 0);
		//HouseLayer füllen
		temp = currentLevel.getHousesLayer();
		for (int i = 0; i < 1; i++) {
			for (int j = 0; j < currentLevel.getHousesLayerWidth(); j++) {
				housesLayer.setCell(j, i,temp[i][j]);
			}
		}
        housesLayer.setPosition(0, 0);
		//backgroundlayer füllen
		temp = currentLevel.getBackgroundLayer();
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < currentLevel.getBackgroundLayerWidth(); j++) {
				backgroundLayer.setCell(j, i,temp[i][j]);
			}
		}
		// The background starts 200 px to the left, and death() restores that same offset.
		backgroundLayer.setPosition(-200,0);
        // Resetting the countdown here also restarts the clock after a level change.
        currentTimeLeft = currentLevel.getTime();
        levelstart = System.currentTimeMillis();
		temp = null;
		img = null;
		// Requests a collection after dropping the temporary arrays and image references.
		System.gc();
	}
	
	
	/** Überprüft wie weit die Gina sich bewegen kann
	 * @param stepsize Um diese Weite wird geschaut
	 * @return i um wieviel die Gina sich bewegen kann */
    private int checkwall(int stepsize) {
        // Steps the player one pixel at a time towards where it faces, up to stepsize, and stops
        // at the first overlap. For example, with a wall 3 px away, the fourth step hits and 3 is
        // returned. X is then restored, so the probe leaves no trace.
        int i = 0;
        int x = player.getX();
        for (i = 0; i < stepsize; i++) {
            player.move(-direction, 0);
            if (player.collidesWith(collisionLayer, false)) 
            {
                break;
            }
        }
        player.setPosition(x, player.getY());
        return i;
    }

	
    private void scroll(int speed) {
        // The layers, not the player, move. For example, with direction -1, speed 8 and 5 px free,
        // the collision layer moves -5, the houses -5 and the background -10.
        int max_move = checkwall(speed);
        collisionLayer.move(direction * max_move, 0);
        housesLayer.move(direction * max_move * houselayerdelay, 0);
        backgroundLayer.move(direction * max_move * backgroundlayerdelay, 0);
    }

    private void drawWorldObjects(Graphics g) {
        WorldObject tmp = null;
        for (int i = 0; i < currentLevel.getEnemysSize(); i++)
        {
            tmp =  currentLevel.getEnemysElementAt(i);
            // An object's own X is its position in the level, so adding the collision layer's X
            // keeps it fixed to the scrolled world.
            tmp.setPosition(collisionLayer.getX() + tmp.getOwnX(),tmp.getY());
            tmp.paint(g);
        }

    }

    /**
     * Beweagt Gegner, Items, Toade
     */
    private void moveWorldObjects()
    {

        WorldObject actual = null;
        for (int i = 0; i < currentLevel.getEnemysSize(); i++)
        {
            actual =  currentLevel.getEnemysElementAt(i);
            // Type 7 objects are the falling reward images made in collisions(); they are removed
            // once below 320.
            if (actual.getType() == 7)
            {
                if (actual.getY() > 320)
                {
                   currentLevel.setEnemysRemoveElementAt(i);
                }
            }


            // Other objects patrol one pixel per pass and reverse one step past a bound. For
            // example, with maxX 50, own X reaches 51 before the direction flips.
            if (actual.getType() != 7)
            {
                actual.nextFrame();
                if (actual.getDirection() > 0)
                {
                    if (actual.getOwnX() <= actual.getMaxX())
                    {
                        actual.setOwnX(actual.getOwnX()+1);
                    }
                    else
                    {
                        actual.setDirection(-1);
                    }
                }
                else
                {
                    if (actual.getOwnX() >= actual.getMinX())
                    {
                        actual.setOwnX(actual.getOwnX()-1);
                    }
                    else
                    {
                        actual.setDirection(1);
                    }
                }
            }
            else
            {
                // Type 7 objects fall 2 px per pass; their X is recomputed when they are drawn.
                actual.setPosition(
                    actual.getX(),
                    actual.getY()+2
                );
                actual.nextFrame();
            }
        }
    }

    private void collisions(Graphics g) {
        WorldObject tmp = null;
        Image img = null;


        for (int i = 0; i < currentLevel.getEnemysSize(); i++)
        {
            tmp =  currentLevel.getEnemysElementAt(i);

            // Uses pixel-level collision against each object in the level list.
            if (player.collidesWith(tmp,true))
            {
               switch(tmp.getType())
               {
                 case -1 :
                   // An enemy is defeated when the player is falling, or is in the descending half
                   // of a jump with its ref Y plus 60 at or above the enemy's ref Y plus 20. Any
                   // other contact costs a life.
                   if ( (player.isFall())
                      || ((jumpCounter >= 10)&& ( (player.getRefPixelY()+60) <= (tmp.getRefPixelY()+20)) ) )
                   {
                     player.setPoints(player.getPoints()+5);
                       try
                       {
                           img = Image.createImage("/de/belvarex/resources/items/5.gif");
                       }
                       catch(IOException ex)
                       {
                           ((Belvarex)parent).showExceptionScreen();
                       }
                   }
                   else
                   {
                     death();
                     // Returns at once because death may reset the level or release its object
                     // list.
                     return;
                   }
                   break;
                 // Item types 1, 4, 5 and 6 add 10, 50, 100 and 500 points, and type 2 adds a
                 // life; each picks its matching image for the falling reward.
                 case 1:
                   player.setPoints(player.getPoints()+10);
                   try
                   {
                     img = Image.createImage("/de/belvarex/resources/items/10.gif");
                   }
                   catch(IOException ex)
                   {
                     ((Belvarex)parent).showExceptionScreen();
                   }
                   break;
                 case 2:
                   player.setLives(player.getLives()+1);
                   try
                   {
                     img = Image.createImage("/de/belvarex/resources/items/live.png");
                   }
                   catch(IOException ex)
                   {
                     ((Belvarex)parent).showExceptionScreen();
                   }
                   break;
                 case 4:
                   player.setPoints(player.getPoints()+50);
                   try
                   {
                     img = Image.createImage("/de/belvarex/resources/items/50.gif");
                   }
                   catch(IOException ex)
                   {
                     ((Belvarex)parent).showExceptionScreen();
                   }
                   break;
                 case 5:
                   player.setPoints(player.getPoints()+100);
                   try
                   {
                     img = Image.createImage("/de/belvarex/resources/items/100.gif");
                   }
                   catch(IOException ex)
                   {
                     ((Belvarex)parent).showExceptionScreen();
                   }
                   break;
                 case 6:
                   player.setPoints(player.getPoints()+500);
                   try
                   {
                     img = Image.createImage("/de/belvarex/resources/items/500.gif");
                   }
                   catch(IOException ex)
                   {
                     ((Belvarex)parent).showExceptionScreen();
                   }
                   break;
                 case 99:
                     	
                     // The goal adds the remaining seconds as points. After the animation, cleanup
                     // empties the object list and releases the layers.
                     player.setPoints(player.getPoints()+(int)currentTimeLeft);
                     ((Belvarex)this.parent).scoreWert = player.getPoints();
                     this.hurra(g);
                     cleanup();
                     // Levels 1 to 5 advance after a 3 s interstitial on the game thread.
                     // initLevel then reloads the layers and restarts the countdown. Level 6 shows
                     // the win screen and stops the loop.
                     if (level < 6)
                     {
                         level++;
                         currentLevel = new Level(level);
                         // Zwischenbild für das nächste Level
                         try
                         {
                           Sprite changeLevelPicture = new Sprite(Image.createImage("/de/belvarex/resources/menu/nextlevel.jpg"));
                           changeLevelPicture.setPosition(0,0);
                           changeLevelPicture.paint(g);
                           flushGraphics();
                         } catch (IOException ex)
                         {
                           ((Belvarex)parent).showExceptionScreen();
                         }
                         try
                         {
                           Thread.sleep(3000);
                         }
                         catch(InterruptedException ex)
                         {
                         }
                         initLevel();
                         player.setPosition(currentLevel.getStartX(),currentLevel.getStartY());
                         // Returns because the object list being iterated has been replaced.
                         return;
                        }
                     else
                     {
                       ((Belvarex)parent).showYouWinScreen();
                       this.stop();
                       return;
                     }
               }
               // Each object hit, except an existing falling image, is replaced by a type 7 object
               // showing the reward image at the same height. It is appended to the list, so it
               // then falls in moveWorldObjects.
               if (tmp.getType() != 7 ) {
                   int posY = tmp.getY();
                   tmp = new WorldObject(img,20,20,7,tmp.getOwnX(),tmp.getOwnX());
                   // X is set to 0 only as a placeholder, since drawWorldObjects recomputes it
                   // from the own X.
                   tmp.setPosition(0,posY);
                   currentLevel.setEnemysRemoveElementAt(i);
                   currentLevel.setEnemysAddElement(tmp);
               }
            }
        }
    }
	

    private void cleanup() {
        housesLayer = null;
        backgroundLayer = null;
        collisionLayer = null;
        // Empties the Vector held by the Level, so every loop over the objects sees size 0.
        currentLevel.getEnemys().setSize(0);
    }
    private void hurra(Graphics g) {

    	// Swaps in the 40 by 60 celebration frames and plays them three times. Each frame is drawn
    	// and then held by a 45 ms busy wait on the game thread.
    	player.setImage(player.getHurraImage(), 40, 60);
    	for (int i = 0; i < 3 ;i++) {
    		player.setFrame(0);
    		while (player.getFrame() < player.getFrameSequenceLength() - 1) {
    			player.nextFrame();
    			drawScreen(g);
    			long starttime = System.currentTimeMillis();
    			while (System.currentTimeMillis() - starttime < 45) {
    			// busy wait
    			}
    		}
        }
    	player.stand();
    }
}
