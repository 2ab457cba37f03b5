package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Shows the five-row score table from midlet.getScore(). The back command returns to the main
 * menu.
 */
public class HighScoreScreen extends AuswahlScreen
{  
  private Command backCommand = new Command ("Men\u00fc",Command.SCREEN,1);
  
  public HighScoreScreen (Belvarex midlet)
  {
    // startHeight, set below from the inherited fonts and spacing, centres five highFont rows with
    // four gaps. For example, height 208, font height 16 and spacing 4 give (208-(80+16))/2 = 56.
    super (midlet);
    // zur Berechnung der Startposition
    startHeight = highFont.getHeight()*5+4*spacing;
    // tatsächliche Startposition
    startHeight = (height-startHeight)/2;
    
    addCommand (backCommand);
    setCommandListener (this);
  }
  
  public void commandAction (Command c, Displayable dbl)
  {
    if (c == backCommand)
    {
      // midlet sagen, das nun der Hauptbildschirm
      // gezeigt werden soll
      midlet.showMenuScreen();
    }
  }
  
  private void printHighscore ()
  {
    repaint();
  }
  
  public void paint (Graphics g)
  {
    // Any exception while drawing switches to the exception screen instead of leaving paint.
    try
    {
      Score score = midlet.getScore();
      String tmp = "";
      int x,x2,y,nullenzaehler;
      // Hintergrund
      g.setColor (highColor);
      g.fillRect (0,0,width,height);
      // Logo
      g.drawImage (image,getWidth()/2,
          getHeight()/2-5,Graphics.HCENTER|Graphics.VCENTER);
      // Highscore
      g.setColor (lowColor);    // Menüfarbe
      g.setFont (bigFont);      // großer Text
      // zur Berechnung der startY-Position wird die Höhe des BigFont,
      // die Höhe des LowFont, der spacing-Abstand und die Höhe des
      // HighFont benötigt
      // Y-Berechnungsformel : ((Höhe des gesamten Bildschirms)-((4 * (spacing + Zeilenhöhe))
      //                       + hoch-Größe*3  + gross))/2
      y = (getHeight()-(4 * (spacing + lowFont.getHeight()) + highFont.getHeight()*3 + 
          bigFont.getHeight()))/2;
      // Text horizontal mittig zeichnen
      x = (getWidth()-bigFont.stringWidth("HighScore"))/2;
      // Highscore ausgeben
      g.drawString ("HighScore",x,y,0);
      
      g.setFont (lowFont);
      // x centres the widest expected row, a six-letter name plus a four-digit score, so all rows
      // share one left edge.
      x = (getWidth()-lowFont.stringWidth("1.  MMMMMM    0000"))/2;
      x2 = 0;
      nullenzaehler = 0;
      // alle Highscore-Einträge ausgeben
      for (int i=0;i<score.getLength();i++)
      {
        // String bauen
        tmp = "";
        // erst die Zahl 
        tmp += (i+1);
        // dann Punkt und Abstand
        tmp += ".  ";
        // dann den Namen
        tmp += score.getName(i);
        
        // Rows step by highFont height, and spacing is added once rather than per row. For
        // example, startHeight 56, font 16 and spacing 4 put row 2 at 56+32+4 = 92.
        y = startHeight + i*highFont.getHeight() + spacing; 
        
        g.drawString (tmp,x,y,0);
        
        // Punktezahl ausgeben
        // vorbereitung
        tmp = "";
        tmp += score.getPunkte(i);
        // Punkte rechtsbündig auf 4 Stellen ausrichten:
        // für jede fehlende Stelle um die Breite einer "0" einrücken
        x2 = x + lowFont.stringWidth("1.  MMMMMM    ");
        // For each digit missing below four, the score moves right by the width of one "0", so 7
        // moves three zeros. With five or more digits the count is zero or negative and there is
        // no shift.
        nullenzaehler = 4-tmp.length();
        for (int ii=1;ii<=nullenzaehler;ii++)
        {
          x2 += lowFont.stringWidth("0");
        }
        // Ausgabe
        g.drawString (tmp,x2,y,0);
      }
    }
    catch (Exception e)
    {
      // alles halt und den ExceptionScreen zeigen!
      midlet.showExceptionScreen();
    }
  }
}
