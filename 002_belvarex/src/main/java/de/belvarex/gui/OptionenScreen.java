package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Options menu with Sound and Vibration. Each entry opens its own screen and toggles nothing here.
 */
public class OptionenScreen extends AuswahlScreen
{  
  private Command backCommand = new Command ("zur\u00fcck",Command.BACK,1);
  private Command selectCommand = new Command ("select",Command.SCREEN,1);
  /**
   * Static and shared by all instances. This is a separate field from MenuScreen's mainMenu.
   */
  static String[] mainMenu;
  static int menuIdx;
  
  public OptionenScreen (Belvarex midlet)
  {
    // startHeight below centres two highFont rows with one gap. For example, height 208, font 16
    // and spacing 4 give (208-36)/2 = 86.
    super (midlet);
    // The index order must match the cases in processMenu and keyPressed.
    mainMenu = new String[2];
    mainMenu[0] = "Sound" ;
    mainMenu[1] = "Vibration" ;
    // zur Berechnung der Startposition
    startHeight = highFont.getHeight()*mainMenu.length+(mainMenu.length-1)*spacing;
    // tatsächliche Startposition
    startHeight = (height-startHeight)/2;
    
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
    	// Any command other than back acts like select.
    	if(c == selectCommand)
    		processMenu();
    	else
    		processMenu();
    }
  }
  
  public void processMenu ()
  {
    // menuIdx enthält den aktuell ausgewählten Menueintrag,
    // daran wird entschieden, was gestartet werden soll
    switch (menuIdx)
    {
    	case 0:
    		startMusik();
    		break;
    	case 1:
    		startVibration();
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
          g.fillRect (0,startHeight+i*highFont.getHeight()+spacing,
                    width,highFont.getHeight());
          g.setFont (highFont);
          g.setColor (highColor);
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
    	// Repeats the switch in processMenu, so both must be kept in step.
    	switch (menuIdx)
        {
        	case 0:
        		startMusik();
        		break;
        	case 1:
        		startVibration();
        		break;
        }
    }
  }

  private void startMusik ()
  {
    // midlet sagen, das nun der Soundbildschirm
    // gezeigt werden soll:
    midlet.showMusikScreen();
  }
  
  private void startVibration ()
  {
    // midlet sagen, das nun der Vibrationsbildschirm
    // gezeigt werden soll:
    midlet.showVibrationScreen();
  }
}
