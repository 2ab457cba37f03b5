/*
 * Plays a scrolling cutscene on a game canvas. The constructor loads a background image and a
 * foreground image. It also loads a looping MIDI player, but only when a sound path is given and
 * MainMenue.SoundSelected is set. start() launches a thread whose run() moves the foreground up
 * one pixel every 75 ms over the still background, repainting and polling keys at each step. FIRE
 * or stop() makes input() stop the music, release every resource through clear() and set running
 * to false, which ends run(); finishing the scroll ends it the same way.
 */
package cutscene;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Player;

import menu.MainMenue;

public class CutsceneForm extends GameCanvas implements Runnable
{
	/**
	 * Public and volatile so that a write from another thread, such as stop(), is seen by the loop
	 * in run(); it is false again once the cutscene has ended.
	 */
	public 	volatile boolean 	running = false;
	private Thread				t = null;	
	private Image  				imActualImage;
	private Sprite 				spBackGround;
	private Sprite 				spForeGround;
	private Player 				pBackGroundMusic;
	private InputStream			isStream1;
	private LayerManager		laManager = new LayerManager();
	
	//Load all Images  
	public CutsceneForm(Display display,String BackImg,String BackSound,String ForeImg)
	{
		// Passing true suppresses key events for the game keys, so keys are read by polling
		// getKeyStates() in input().
		super(true);
		try 
		{		
			if((BackSound != null)&&(MainMenue.SoundSelected))
			{				
				isStream1 = getClass().getResourceAsStream(BackSound);	
				pBackGroundMusic = javax.microedition.media.Manager.createPlayer(isStream1,"audio/midi");
				// A loop count of -1 repeats the music without end until run() or input() stops
				// it.
				pBackGroundMusic.setLoopCount(-1);
			}		
			imActualImage = Image.createImage(BackImg);
			spBackGround = new Sprite(imActualImage);			
			imActualImage = Image.createImage(ForeImg);
			spForeGround = new Sprite(imActualImage);
			// At y 290 the foreground sits one row below the 289-row view window set in
			// drawScreen(), so it scrolls in from the bottom.
			spForeGround.setPosition(0, 290);
			spBackGround.setPosition(0,0);
			spBackGround.setVisible(true);	
			spForeGround.setVisible(true);
			// LayerManager paints index 0 on top and append adds below the existing layers, so
			// appending the foreground first keeps it above the background.
			laManager.append(spForeGround);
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
		// The thread sees running false at its next input(), which ends the cutscene as FIRE does.
		running = false;
		try
		{
			// If run() is asleep, the interrupt makes sleep throw; that is caught and printed, and
			// the next pass reaches input(), which ends the cutscene.
			t.interrupt();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public void run()
	{
			Graphics g = getGraphics();
			 try
		        {
		          if (pBackGroundMusic != null)
		          {
		            pBackGroundMusic.start();
		          }
		        }
		        catch (javax.microedition.media.MediaException me)
		        {
		          System.err.println(me);
		        }
		  // Each step moves the image up one pixel until it has fully left the top. For example, a
		  // 400-pixel-high image takes 290 + 400 = 690 steps, about 52 s at 75 ms each plus
		  // drawing time.
		  for(int x=290;x>-spForeGround.getHeight();x--)
		  {
			  spForeGround.setPosition(0, x);
			  drawScreen(g);		  
			  input();
			  // FIRE or stop() has released everything, so the loop must not go on.
			  if (!running) return;
	          try
	            {
	              Thread.sleep(75);
	            }
	            catch (Exception e)
	            {
	              System.err.println(e);
	            }
		  }
		try
        {
          if (pBackGroundMusic != null)
          {
            pBackGroundMusic.stop();
          }
        }
        catch (javax.microedition.media.MediaException me)
        {
          System.err.println(me);
        }     
        // The end of the scroll releases the same resources that input() releases on FIRE.
        clear();
        running = false;    
	}
	
	  private void input()
	  {
	   int keyStates = getKeyStates();
	    // This runs on the FIRE key or once stop() has cleared running; either way the music
	    // stops, clear() drops everything and run() returns on seeing running false.
	    if ((keyStates & FIRE_PRESSED) != 0 || !running)
	    {
		      try
		        {
		          pBackGroundMusic.stop();
		        }
		      	catch (Exception e)
		      	{
		      		e.printStackTrace();
		      	}	      
		     try    
		      {
		    	clear(); 
		      }
		     catch (Exception e)
				{
				e.printStackTrace();	
				}
		      running = false;
	    }
	  }
	  
	  private void drawScreen(Graphics g)
	  {  
	    // The whole canvas is filled white first, since the layers are painted only inside the 240
	    // by 289 window.
	    g.setColor(0x00ffffff);//background color
	    g.fillRect(0, 0, getWidth(), getHeight());
	    g.setColor(0x000000ff);//text
	    
	    laManager.setViewWindow(0, 0, 240, 289);	    
	    laManager.paint(g, 0, 0);
	    // GameCanvas draws into an off-screen buffer, and flushGraphics() is what puts it on the
	    // screen.
	    flushGraphics();	    
	  }
	  
	  private void clear()
		{
			try
			{
				// With no music loaded, isStream1 and the player are null; the catch absorbs the
				// error and the fields are still cleared.
				isStream1.close();
				pBackGroundMusic.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			isStream1 = null;
			imActualImage = null;
			spBackGround = null;
			spForeGround = null;
			pBackGroundMusic = null;
			laManager = null;
			System.gc();
		}
}
