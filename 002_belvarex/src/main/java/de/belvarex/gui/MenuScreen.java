package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Main menu with six entries. The order of mainMenu must match the case numbers in processMenu and
 * keyPressed.
 */
public class MenuScreen extends AuswahlScreen
{  
  private Command exitCommand = new Command ("Beenden",Command.EXIT,1);
  private Command selectCommand = new Command ("Select",Command.SCREEN,1);
  /**
   * Static, so the entries and selection are shared by all instances and reset when a new
   * MenuScreen is built.
   */
  static String[] mainMenu;
  static int menuIdx;
  
  public MenuScreen (Belvarex midlet)
  {
    super (midlet);
    // The indices 0 to 5 are used directly by both switch statements, so reordering entries means
    // changing both.
    mainMenu = new String[6];
    mainMenu[0] = "Neues Spiel" ;
    mainMenu[1] = "Anleitung" ;
    mainMenu[2] = "Optionen" ;
    mainMenu[3] = "Highscore" ;
    mainMenu[4] = "Levelauswahl" ;
    mainMenu[5] = "Beenden";
    // zur Berechnung der Startposition am Bildschirm
    startHeight = highFont.getHeight()*mainMenu.length+(mainMenu.length-1)*spacing;
    // Centres six highFont rows with five gaps. For example, height 208, font 16 and spacing 4
    // give (208-(96+20))/2 = 46.
    startHeight = (height-startHeight)/2;
    
    // Commands anhängen
    addCommand (exitCommand);
    addCommand(selectCommand);
    setCommandListener (this);
    // auswahl auf den ersten eintrag setzen
    menuIdx = 0;
  }
  
  public void commandAction (Command c, Displayable dbl)
  {
    // Both the exit command and entry 5 end the app via destroyApp(true).
    if (c == exitCommand)
    {
      // Spiel beenden
      midlet.destroyApp(true);
    }
    else if(c == selectCommand)
    	processMenu();
    else
    	processMenu();
  }
  
  public void processMenu ()
  {
    // menuIdx enthält den aktuell ausgewählten Menueintrag,
    // daran wird entschieden, was gestartet werden soll
    switch (menuIdx)
    {
    	case 0:
    		startGame();
    		break;
    	case 1:
    		startAnleitung();
    		break;
    	case 2:
    		startOptionen();
    		break;
    	case 3:
    		startHighscore();
    		break;
    	case 4:
    		startLevelauswahl();
    		break;
    	case 5:
    		midlet.destroyApp(true);
    		break;
    }
  }
  
  public void paint (Graphics g)
  {
    try
    {
      // Hintergrund
      g.setColor (highColor);
      g.fillRect (0,0,width,height);
      // Logo
      g.drawImage (image,getWidth()/2,
          getHeight()/2-5,Graphics.HCENTER|Graphics.VCENTER);
      // Menü
      for (int i=0;i<mainMenu.length;i++)
      {
        if (i == menuIdx)
        {
          // hinterlegung und nicht strichelnde highfont
          g.setColor(highBGColor);
          // Row i sits at startHeight + i highFont heights + spacing, and the highlight bar spans
          // the full width.
          g.fillRect (0,startHeight+i*highFont.getHeight()+spacing,
                    width,highFont.getHeight());
          g.setFont (highFont);
          g.setColor (highColor);
          // The x offset centres each entry in its own font.
          g.drawString (mainMenu[i],(width-highFont.stringWidth(mainMenu[i]))/2,
                      startHeight+i*highFont.getHeight()+spacing,Graphics.TOP|Graphics.LEFT);
        }
        else
        {
          // Eintrag in lowFont
          g.setFont (lowFont);
          g.setColor (lowColor);        
          g.drawString (mainMenu[i],(width-lowFont.stringWidth(mainMenu[i]))/2,
                      startHeight+i*highFont.getHeight()+spacing,Graphics.TOP|Graphics.LEFT);
        }        
      }
    }
    catch (Exception e)
    {
      // alles halt und den ExceptionScreen zeigen!
      midlet.showExceptionScreen();
    }
  }
  
  /**
   * UP on the first entry wraps to the last, and DOWN on the last wraps to the first.
   */
  protected void keyPressed (int keycode)
  {
    // Menüauswahl?
    if (getGameAction (keycode) == Canvas.UP &&
        menuIdx-1 >= 0)
    {
      // einen eintrag nach oben springen
      menuIdx--;
      // neuzeichnen
      repaint();
    }
    // oben ganz angekommen und noch mal UP?
    else if (getGameAction (keycode) == Canvas.UP && menuIdx == 0)
    {
      // zum letzten Eintrag springen
      menuIdx = mainMenu.length-1;
      // neuzeichnen
      repaint();
    }
    // RunterScrollen?
    else if (getGameAction (keycode) == Canvas.DOWN &&
             menuIdx+1 < mainMenu.length)
    {
      menuIdx++;
      repaint();
    }
    // Unten ganz angekommen und noch mal RunterScrollen?
    else if (getGameAction (keycode) == Canvas.DOWN && 
        menuIdx+1 == mainMenu.length)
    {
      // Von vorn anfangen
      menuIdx = 0;
      repaint();
    }
    // FEUER!!!
    else if (getGameAction (keycode) == Canvas.FIRE)
    {
    	// Repeats the switch in processMenu, so the two must be kept in step.
    	switch (menuIdx)
        {
        	case 0:
        		startGame();
        		break;
        	case 1:
        		startAnleitung();
        		break;
        	case 2:
        		startOptionen();
        		break;
        	case 3:
        		startHighscore();
        		break;
        	case 4:
        		startLevelauswahl();
        		break;
        	case 5:
        		midlet.destroyApp(true);
        		break;
        }
    }
  }
  
  /**
   * Always starts at level 1, whatever was chosen on the level screen.
   */
  private void startGame ()
  {
    // midlet sagen, das nun der Spielbildschirm
    // gezeigt werden soll:
    midlet.startLevel(1);
  }
  
  private void startAnleitung ()
  {
    // midlet sagen, das nun die Anleitung
    // gezeigt werden soll:
    midlet.showAnleitung();
  }
  
  private void startOptionen ()
  {
    // midlet sagen, das nun der Optionenbildschirm
    // gezeigt werden soll:
    midlet.showOptionen();
  }
  
  private void startHighscore ()
  {
    // midlet sagen, das nun der Highscorebildschirm
    // gezeigt werden soll:
    midlet.showHighScoreScreen();
  }
  
  private void startLevelauswahl ()
  {
    // midlet sagen, das nun der Levelauswahlbildschirm
    // gezeigt werden soll:
    midlet.showLevelScreen();
  }
}
