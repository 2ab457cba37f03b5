package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Bildschirm zur Auswahl des Levels, mit dem das Spiel gestartet wird.
 */
public class LevelScreen extends AuswahlScreen
{  
  private Command backCommand = new Command ("zur\u00fcck",Command.BACK,1);
  private Command selectCommand = new Command ("select",Command.SCREEN,1);
  /**
   * Static, so all instances share the entries and the selection, and each new LevelScreen resets
   * the selection to the first level.
   */
  static String[] levelMenu ;
  static int menuIdx;
  /**
   * Sets both the number of entries and the highest level offered. The entries are labelled 1 to
   * maxLevel.
   */
  int maxLevel=6; 
  
  public LevelScreen (Belvarex midlet)
  {
    super (midlet);
    levelMenu = new String[maxLevel];
    for (int i=1;i<=maxLevel;i++)
      levelMenu[i-1] = "Level " + i; 
    
    addCommand (backCommand);
    addCommand(selectCommand);
    setCommandListener (this);
    // auswahl auf den ersten eintrag setzen
    menuIdx = 0;
  }
  
  public void commandAction (Command c, Displayable dbl)
  {
    if (c == backCommand)
    {
      // midlet sagen, das nun der Hauptbildschirm
      // gezeigt werden soll
      midlet.showMenuScreen();
    }
    else
    {
    	// Any command other than back starts the selected level, the same as select.
    	if(c == selectCommand)
    		processMenu();
    	else
    		processMenu();
    }
  }
  
  /**
   * Level numbers are 1-based, so menuIdx 0 starts level 1.
   */
  public void processMenu ()
  {
      // menuIdx enthält den aktuell ausgewählten Menueintrag,
      // das zugehörige Level wird gestartet
      midlet.startLevel(menuIdx+1);     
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
      g.setColor(lowColor);
      g.setFont (bigFont);
      int y=25;
      int x = (getWidth()-bigFont.stringWidth("Levelauswahl"))/2; // Berechnung um die Überschrift mittig zu positionieren
      g.drawString("Levelauswahl",x,y,0);
      // Menü
      for (int i=0;i<levelMenu.length;i++)
      {
        if (i == menuIdx)
        {
          // hinterlegung und nicht strichelnde highfont
          g.setColor(highBGColor);
          // Entry i top = 25 + bigFont height + half the lowFont height + i lowFont heights +
          // spacing. For example, bigFont 20, lowFont 14 and spacing 4 put entry 1 at 25+20+7+14+4
          // = 70. x centres the text.
          g.fillRect (0,y+bigFont.getHeight()+lowFont.getHeight()/2+(i*lowFont.getHeight()+spacing),
                    width,highFont.getHeight());
          g.setFont (highFont);
          g.setColor (highColor);
          g.drawString (levelMenu[i],(width-highFont.stringWidth(levelMenu[i]))/2,
                      y+bigFont.getHeight()+lowFont.getHeight()/2+(i*lowFont.getHeight()+spacing),Graphics.TOP|Graphics.LEFT);
        }
        else
        {
          // Eintrag in lowFont
          g.setFont (lowFont);
          g.setColor (lowColor);        
          g.drawString (levelMenu[i],(width-lowFont.stringWidth(levelMenu[i]))/2,
                      y+bigFont.getHeight()+lowFont.getHeight()/2+(i*lowFont.getHeight()+spacing),Graphics.TOP|Graphics.LEFT);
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
   * UP on the first entry wraps to the last, and DOWN on the last wraps to the first. FIRE starts
   * the level just like select.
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
      menuIdx = levelMenu.length-1;
      // neuzeichnen
      repaint();
    }
    // RunterScrollen?
    else if (getGameAction (keycode) == Canvas.DOWN &&
             menuIdx+1 < levelMenu.length)
    {
      menuIdx++;
      repaint();
    }
    // Unten ganz angekommen und noch mal RunterScrollen?
    else if (getGameAction (keycode) == Canvas.DOWN && 
        menuIdx+1 == levelMenu.length)
    {
      // Von vorn anfangen
      menuIdx = 0;
      repaint();
    }
    // FEUER!!!
    else if (getGameAction (keycode) == Canvas.FIRE)
    {
      // wir machen das gleiche, wie beim soft key!
      midlet.startLevel(menuIdx+1);
    }
  }
}
