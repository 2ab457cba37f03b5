/*
 * Plays the intro as a timed series of stages on a game canvas. The constructor opens five MIDI
 * clips and nine images and adds every sprite to one LayerManager, all hidden except the
 * background. start() launches a thread whose run() shows spUSK, spChuckSoft, spBudSim, two frame
 * animations, a scrolling text and an end screen in which spGameLogo flies off. From spChuckSoft
 * on, each stage starts its own clip and stops it at the stage's end. Every wait loop calls
 * input() first; FIRE or stop() stops all clips, releases everything through clear() and clears
 * running, after which run() returns. Finishing the last stage ends the intro the same way.
 */
package intro;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

public class IntroForm extends GameCanvas implements Runnable
{
	/**
	 * Public and volatile so that a write from another thread, such as stop(), is seen by run();
	 * it is false again once the intro has ended, whether by FIRE, stop() or the last stage.
	 */
	public 	volatile boolean 	running = false;
	private Thread				t = null;	
	private Image  				imActualImage;
	private Sprite 				spChuckSoft;
	private Sprite 				spBudSim;
	private Sprite 				spGameLogo;
	private Sprite 				spBackGround;
	private Sprite 				spUSK;
	private Sprite 				spFirmAni;	
	private Sprite 				spPresentAni;
	private Sprite 				spIntroText;
	private Sprite 				spEndText;		
	private Player 				pChuckS;
	private Player 				pBudS;
	private Player 				pPresentS;
	private Player 				pMainS;
	private Player 				pEndS;
	private LayerManager		laManager=new LayerManager();
	private InputStream			isStream1;
	private InputStream			isStream2;
	private InputStream			isStream3;
	private InputStream			isStream4;
	private InputStream			isStream5;
	
	
	
	/* 
	 *  Preparing all Image and Music Sources
	 *  
	 *  */ 
	
	 public IntroForm(Display display)
	 {
		 // Passing true suppresses key events for the game keys, so FIRE is found only by polling
		 // getKeyStates() in input().
		 super(true);
		 try 
		 {
			 isStream1 = getClass().getResourceAsStream("/introsource/Sound/ChuckSound.MID");		
      	  	 pChuckS = javax.microedition.media.Manager.createPlayer(isStream1,"audio/midi");	
      	  	 // A loop count of 1 plays each clip once; run() starts it as its stage begins and
      	  	 // stops it as the stage ends, even if the clip has already finished.
      	  	 pChuckS.setLoopCount(1);			
			 isStream2 = getClass().getResourceAsStream("/introsource/Sound/BudSound.MID");
		     pBudS = javax.microedition.media.Manager.createPlayer(isStream2,"audio/midi");
		     pBudS.setLoopCount(1);
		     isStream3 = getClass().getResourceAsStream("/introsource/Sound/PresentSound.MID");
		     pPresentS = javax.microedition.media.Manager.createPlayer(isStream3,"audio/midi");
		     pPresentS.setLoopCount(1);
		     isStream4 = getClass().getResourceAsStream("/introsource/Sound/ThemeSound.MID");
			 pMainS = javax.microedition.media.Manager.createPlayer(isStream4,"audio/midi");
	         pMainS.setLoopCount(1);
	         isStream5 = getClass().getResourceAsStream("/introsource/Sound/IntroEndSound.MID");
			 pEndS = javax.microedition.media.Manager.createPlayer(isStream5,"audio/midi");
	         pEndS.setLoopCount(1);         		          
		     imActualImage = Image.createImage("/introsource/FirmLogos/ChuckSoft.gif");
		     spChuckSoft = new Sprite(imActualImage);
		     imActualImage = Image.createImage("/introsource/FirmLogos/BudSim.gif");
		     spBudSim = new Sprite(imActualImage);
		     imActualImage = Image.createImage("/introsource/TextAni/PresentAni.gif");
		     // The image is cut into 200 by 50 frames, which nextFrame() steps through in run().
		     spPresentAni = new Sprite(imActualImage,200,50);
		     imActualImage = Image.createImage("/introsource/TextAni/FirmAni.gif");
		     // Each frame is 240 by 289, exactly the view window set in drawScreen().
		     spFirmAni = new Sprite(imActualImage,240,289);
		     imActualImage = Image.createImage("/introsource/FirmLogos/DefenderShip.gif");
		     spGameLogo = new Sprite(imActualImage);	   
		     imActualImage = Image.createImage("/introsource/FirmLogos/LogoText.gif");
			 spEndText = new Sprite(imActualImage);
		     imActualImage = Image.createImage("/introsource/TextAni/IntroText.gif");
		     spIntroText = new Sprite(imActualImage);
		     imActualImage = Image.createImage("/introsource/BackGround.gif");
		     spBackGround = new Sprite(imActualImage);
			 imActualImage = Image.createImage("/introsource/FirmLogos/uskLogo.gif");
		     spUSK = new Sprite(imActualImage);
		     // Every sprite but the background starts hidden, and run() shows each one only during
		     // its own stage.
		     spChuckSoft.setVisible(false);
		     spBudSim.setVisible(false);		 
		     spPresentAni.setVisible(false);
		     spFirmAni.setVisible(false);		 
		     spGameLogo.setVisible(false);
		     spEndText.setVisible(false);
		     spIntroText.setVisible(false);
		     spUSK.setVisible(false);		    		 
		     spBackGround.setPosition(0,0);  
		     // LayerManager paints index 0 on top and each append goes below the earlier layers,
		     // so spUSK is topmost and the background, appended last, lies beneath everything.
		     laManager.append(spUSK);
		     laManager.append(spIntroText);
		     laManager.append(spGameLogo);
		     laManager.append(spEndText);
		     laManager.append(spFirmAni);
		     laManager.append(spPresentAni);
		     laManager.append(spBudSim);
		     laManager.append(spChuckSoft);
		     laManager.append(spBackGround);
	   }
	   catch (IOException io) 
	   {
		   io.printStackTrace();
	   }	  
       catch (javax.microedition.media.MediaException me)
	   {
	   me.printStackTrace();
	   }
	}
	
	 
	 /*
	  * 
	  * Initalize the Thread Object and start it from Outside
	  * 
	  */
	  	
	public void start()
	{
		// running is set before the thread starts, because input() releases everything as soon as
		// it sees running false.
		t = new Thread(this);
		running = true;
		try
		{
			t.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void stop()
	{
		// The thread sees running false at its next input(), which ends the intro as FIRE does.
		running = false;
		try
		{
			// If run() is asleep, the interrupt makes sleep throw; that is caught and printed, and
			// the next loop pass calls input(), which ends the intro.
			t.interrupt();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	  
	  
	  /* 
	   * The Runner
	   * 
	   *  */
	  
	  public void run()
	  {
		  // iPosition is the starting y of the scrolling text, one row below the 289-row window,
		  // and j counts the pixels scrolled. x and y equal the position the end screen first
		  // gives spGameLogo, so its first move does not jump.
		  int iPosition = 290;
		  int iCounter = 0;
		  int j = 0;
		  int x = 16;
		  int y = 100;
		  Graphics g = getGraphics();
		  spUSK.setPosition(20,44);
		  spUSK.setVisible(true);
		  drawScreen(g);
		  // The first stage is 35 waits of 100 ms, about 3.5 s, and is drawn only once since
		  // nothing moves.
		  for (int i = 0;i<35;i++)
		  {
			  input();
			  if (!running) return;
			  try
		         {
		            Thread.sleep(100);
		         }
		         catch (Exception e)
		         {
		            System.err.println(e);
		         }
		  }
		  spUSK.setVisible(false);	  
				  
		  try
	         {
	           pChuckS.start();
	         }
	         catch (javax.microedition.media.MediaException me)
	         {
	           System.err.println(me);
	         }
		  spChuckSoft.setPosition(2,86);
		  spChuckSoft.setVisible(true);
		  drawScreen(g);
		  // This stage is 60 waits of 100 ms, about 6 s, while the first clip plays.
		  for (int i = 0;i<60;i++)
		  {
			  input();
			  if (!running) return;
			  try
		         {
		            Thread.sleep(100);
		         }
		         catch (Exception e)
		         {
		            System.err.println(e);
		         }
		  }
		  spChuckSoft.setVisible(false);		  
		  
		  try
	         {
	           pChuckS.stop();
	         }
	         catch (javax.microedition.media.MediaException me)
	         {
	           System.err.println(me);
	         } 		  
		  try
	         {
	           pBudS.start();
	         }
	         catch (javax.microedition.media.MediaException me)
	         {
	           System.err.println(me);
	         }	         
		  spBudSim.setPosition(1,25);
		  spBudSim.setVisible(true);
		  drawScreen(g);
		  // This stage is 45 waits of 100 ms, about 4.5 s.
		  for (int i = 0;i<45;i++)
		  {
			  input();
			  if (!running) return;
			  try
		         {
		            Thread.sleep(100);
		         }
		         catch (Exception e)
		         {
		            System.err.println(e);
		         }
		  }
		  spBudSim.setVisible(false);				  
		  try
	         {
	           pBudS.stop();
	         }
	         catch (javax.microedition.media.MediaException me)
	         {
	           System.err.println(me);
	         } 
	         try
	         {
	           pPresentS.start();
	         }
	         catch (javax.microedition.media.MediaException me)
	         {
	           System.err.println(me);
	         } 		 
		 	 spPresentAni.setPosition(20,120);
		  	 spPresentAni.setVisible(true);
		  	 drawScreen(g);
		  	 // The animation runs for 150 frames about 10 ms apart plus drawing time. nextFrame()
		  	 // wraps to the first frame after the last, so the animation repeats for as long as
		  	 // the count lasts.
		  	 while(iCounter!=150)
		  	 {
		  		 input();
		  		 if (!running) return;
		  		 spPresentAni.nextFrame();
		  		 drawScreen(g);
		  		 try
		  		 {
		  			 Thread.sleep(10);
		  		 }
		  		 catch (Exception e)
		  		 {
		  			 System.err.println(e);
		  		 }
		  		 iCounter++;
		  	 }
		  	 // The animation stages and the end screen share iCounter, so it must return to 0
		  	 // before the next stage counts.
		  	 iCounter = 0;
		  	 spPresentAni.setVisible(false);
		  	 try
	         {
	           pPresentS.stop();
	         }
	         catch (javax.microedition.media.MediaException me)
	         {
	           System.err.println(me);
	         } 
		  	 spFirmAni.setPosition(0,0);
		  	 spFirmAni.setVisible(true);
		  	 drawScreen(g);
		  	 // The full-window animation runs for 400 frames, about 4 s plus drawing time.
		  	 while(iCounter!=400)
		  	 {
		  		 
		  		 input();
		  		 if (!running) return;
		  		 spFirmAni.nextFrame();
		  		 drawScreen(g);
		  		 try
		  		 {
		  			 Thread.sleep(10);
		  		 }
		  		 catch (Exception e)
		  		 {
		  			 System.err.println(e);
		  		 }
		  		iCounter++;
		  	 }
		  	 iCounter = 0;
		  	 spFirmAni.setVisible(false);
		  	 try
	         {
	           pMainS.start();
	         }
	         catch (javax.microedition.media.MediaException me)
	         {
	           System.err.println(me);
	         } 		  	 
		  	spIntroText.setPosition(0, iPosition);
		  	spIntroText.setVisible(true);
		  	drawScreen(g);
			// The text moves up one pixel every 50 ms until its bottom edge has passed the top.
			// For example, a 600-pixel-high image needs 290 + 600 = 890 steps, about 44.5 s.
			while ((iPosition-j) > -spIntroText.getHeight())
			{
				input();
				if (!running) return;
			  	spIntroText.setPosition(0, iPosition-j);
			  	drawScreen(g);
      			j++;
      			try
      			{
      				Thread.sleep(50);
      			}
      			catch (Exception e)
      			{
      				System.err.println(e);
      			}
			}
      		spIntroText.setVisible(false);
      		try
	         {
	           pMainS.stop();
	         }
	         catch (javax.microedition.media.MediaException me)
	         {
	           System.err.println(me);
	         } 
	         try
	         {
	           pEndS.start();
	         }
	         catch (javax.microedition.media.MediaException me)
	         {
	           System.err.println(me);
	         } 	         
      		spGameLogo.setPosition(16,100);
      		spEndText.setPosition(0, 0);
      		drawScreen(g);
      		// The end screen runs 1200 ticks about 10 ms apart. The text shows from tick 251 and
      		// the logo from tick 501. From tick 901 the logo moves 2 right and 1 up per tick,
      		// being placed at (612, -198) on tick 1199, outside the window.
      		while (iCounter < 1200)
      		{
      			input();
      			if (!running) return;
      			if (iCounter > 250)
      			{
      			spEndText.setVisible(true);
      			}
      			if (iCounter > 500)
      			{
      			spGameLogo.setVisible(true);
      			}
      			if (iCounter > 900)
      			{			
      				spGameLogo.setPosition(x,y);
      				x = x+2;
      				y = y-1;
     			}    
      			drawScreen(g);
      			try
      	        {
      	              Thread.sleep(10);
      	        }
                catch (Exception e)
      	        {
      	              System.err.println(e);
      	        }    
                iCounter++;
      		}
      		// Only the logo is hidden here; nothing is drawn after this stage, and clear() drops
      		// every sprite.
      		spGameLogo.setVisible(false);
      		try
	         {
	           pEndS.stop();
	         }
	         catch (javax.microedition.media.MediaException me)
	         {
	           System.err.println(me);
	         } 
	         	try
				{
	                // The normal end releases everything the way input() does on FIRE; running is
	                // cleared last to mark the intro as finished.
	                clear ();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				g = null;
				running = false;
			}     
		  
	  
	  
	  /*
	   * Input with check of FIRE Key pressed
	   * 
	   *  */
	  
	  private void input()
	  {
	   int keyStates = getKeyStates();
	    // FIRE, or stop() having cleared running, stops all five clips and releases everything.
	    // running is then false so the owner can move on, and run() returns.
	    if ((keyStates & FIRE_PRESSED) != 0 || !running)
	    {
	      // All five stops share one try, so an exception from one of them skips the stops after
	      // it.
	      try
	      {
	        pChuckS.stop();
	        pBudS.stop();
	        pPresentS.stop();
	        pMainS.stop();
	        pEndS.stop();
	      }
	      catch (Exception e)
	      	{
	      		e.printStackTrace();
	      	}	      
	      try    
	      {
	    	  clear (); 
	      }
	      catch (Exception e)
	      {
			e.printStackTrace();	
	      }
	      running = false;
	    }
	  }
	  
	  
	  
	  /*
	   *  Painting all the Images
	   *  
	   *  */
	  
	  private void drawScreen(Graphics g)
	  {  
	    // The whole canvas is filled white first, since the layers are painted only inside the 240
	    // by 289 window.
	    g.setColor(0x00ffffff);//background color
	    g.fillRect(0, 0, getWidth(), getHeight());
	    g.setColor(0x000000ff);//text	    
	    laManager.setViewWindow(0, 0, 240 , 289);
	    laManager.paint(g, 0, 0);
	    // GameCanvas draws into an off-screen buffer, and flushGraphics() is what puts it on the
	    // screen.
	    flushGraphics();	    
	  }
	  
	  
	  /*
	   * Clear and close all Streams
	   * 
	   *  */
	  
	  private void clear()
		{
			// All closes share one try, so a failure on one stream or player skips the closes after
			// it. The fields are still set to null below.
			try
			{
				isStream1.close();
				isStream2.close();
				isStream3.close();
				isStream4.close();
				isStream5.close();
				pChuckS.close();
				pBudS.close();
				pPresentS.close();
				pMainS.close();
				pEndS.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			isStream1 = null;
			isStream2 = null;
	    	isStream3 = null;
	    	isStream4 = null;
	    	isStream5 = null; 
			imActualImage = null;
			spChuckSoft = null;
			spBudSim = null;
			spPresentAni = null;
			spFirmAni = null;
			spGameLogo = null;
			spEndText = null;
			spIntroText = null;
			spBackGround = null;
			spUSK = null;
			pChuckS = null;
			pBudS = null;
			pPresentS = null;
			pMainS = null;
			pEndS = null;
			laManager = null;
			// With every field set to null, System.gc() asks the VM to reclaim the images, streams
			// and players.
			System.gc();
		}
}
