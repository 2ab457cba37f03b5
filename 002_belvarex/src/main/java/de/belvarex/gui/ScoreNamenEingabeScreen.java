package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Multi-tap name entry on the number keys. Keys are recognised by getKeyName, whose names depend
 * on the device.
 */
public class ScoreNamenEingabeScreen extends AuswahlScreen
{  
  private Command weiterCommand = new Command ("OK",Command.SCREEN,1);
  private String string = "";
  private long zeit;
  private String aktuelleTaste = null;
  
  public ScoreNamenEingabeScreen (Belvarex midlet)
  {
    super (midlet);
    // anhängen
    addCommand (weiterCommand);
    setCommandListener (this);
  }
  
  /**
   * Every command leads to the highscore screen, but only OK stores the name.
   */
  public void commandAction (Command c, Displayable dbl)
  {
    if (c == weiterCommand)
    {
      // Name in den Highscore übertragen
      midlet.addHighscore(string);
    }
    // midlet sagen, das nun der Highscorebildschirm
    // gezeigt werden soll
    midlet.showHighScoreScreen();
  }
  
  public void paint (Graphics g)
  {
    try
    {
      // Hintergrund
      g.setColor (highColor);
      g.fillRect (0,0,width,height);
      g.setColor (0x00000000);
      // Logo
      g.drawImage (image,getWidth()/2,
          getHeight()/2-5,Graphics.HCENTER|Graphics.VCENTER);
      // Eingabeaufforderung und bisher eingegebenen Namen zeichnen
      g.setFont (lowFont);
      // The prompt and the name are drawn at fixed y positions, 65 and 115.
      g.drawString("Name eingeben:",(width-highFont.stringWidth("Name eingeben:"))/2,65,0);
      if (!string.equals(""))
	       g.drawString(string,((width-highFont.stringWidth("Name eingeben:"))/2),115,0);
    }
    catch (Exception e)
    {
      // alles halt und den ExceptionScreen zeigen!
      midlet.showExceptionScreen();
    }
  }
  
  protected void keyPressed (int keycode)
  {
	  try
	  {
	      String neu = getKeyName(keycode);
	      // CLEAR removes the last character and does nothing on an empty name. Other keys append
	      // while the name is shorter than 6. At full length, a repeat of the same key within 800
	      // ms still passes, so the last letter can be cycled.
	      if (neu.equals("CLEAR"))
	      {
	    	if (string.length() > 0)
	    	  string = string.substring(0,string.length()-1);
	      }
	      else if (string.length() < 6 ||
		   neu.equals(aktuelleTaste) && 
		   zeit > System.currentTimeMillis()-800)
		  buchstabeAnhaengen(keycode);
	      repaint();
	  }
	  catch (Exception e)
	  {
		  midlet.showExceptionScreen();
	  }
  }
  
  private void buchstabeAnhaengen (int keycode)
  {
	  String x = getKeyName(keycode);
	        // The same key within 800 ms cycles the last letter instead of adding one, and key 1
	        // does not cycle. An uppercase letter is lowered first, then advanced by one, wrapping
	        // at the end of its key group; for example, 'c' becomes 'a' and 's' becomes 'p'.
	        if (x.equals(aktuelleTaste) &&
		   zeit > System.currentTimeMillis()-800)//nur Änderung
	        {
		  // keine Leerzeichen bei 1 möglich
		  if (!x.equals("1"))
		  {
		    // aktuellen Char von String holen
		    char letzter = string.charAt(string.length() - 1);//Letzter Buchstabe des Strings
		    // großgeschriebenes Anfangszeichen zum Weiterschalten wieder klein machen
		    if (letzter >= 'A' && letzter <= 'Z')
		      letzter += 32;
		    // letzter Buchstabe des Strings löschen durch neue Definition
		    // falls letzter Buchstabe nur 1 Zeichen lang
		    if (string.length() == 1)
		    string = "";
		    else
		    string = string.substring(0,string.length() - 1);//Alle Buchstaben bis auf letzten
		    // 1 weiterschalten
		    if (letzter == 'c' || letzter == 'f' || letzter == 'i' ||
		        letzter == 'l' || letzter == 'o' || letzter == 's' ||
		        letzter == 'v' || letzter == 'z')
		    {
		      // c wird zu a
		      // f wird zu d
		      // i wird zu g
		      // l wird zu j
		      // o wird zu m
		      // s wird zu p
		      // v wird zu t
		      // z wird zu w
		      // also einfach benötigte Buchstabe anhängen
		      zeit = System.currentTimeMillis();
		      if (letzter == 'c')
		      string += 'a';
		      else if (letzter == 'f')
		      string += 'd';
		      else if (letzter == 'i')
		      string += 'g';
		      else if (letzter == 'l')
		      string += 'j';
		      else if (letzter == 'o')
		      string += 'm';
		      else if (letzter == 's')
		      string += 'p';
		      else if (letzter == 'v')
		      string += 't';
		      else if (letzter == 'z')
		      string += 'w';
		    }
		    else
		    {
		    // Advances within the group, for example 'a' (97) to 'b' (98).
		    letzter++;
		    zeit = System.currentTimeMillis();
		    string += letzter;  
		    }
		  }
	        }
		// neue Taste gedrückt
		else
		{
		  // Zur Unterscheidung, welche Taste gerade gedrückt wurde
		  zeit = System.currentTimeMillis();
		  // The key and its press time decide whether the next press cycles or appends.
		  aktuelleTaste = x;
		  // String um passenden Buchstaben erhöhen
		  // Taste 1 für Leerzeichen
		  if (x.equals("1"))
	      	string += " ";
		  // Taste 2 für Buchstaben a, b, c
		  else if (x.equals("2"))
	      	string += "a";
		  // Taste 3 für Buchstaben d, e, f
		  else if (x.equals("3"))
	      	string += "d";
		  // Taste 4 für Buchstaben g, h, i
		  else if (x.equals("4"))
	      	string += "g";
		  // Taste 5 für Buchstaben j, k, l
		  else if (x.equals("5"))
		  	string += "j";
		  // Taste 6 für Buchstaben m, n, o
		  else if (x.equals("6"))
		  	string += "m";
		  // Taste 7 für Buchstaben p, q, r, s
		  else if (x.equals("7"))
		    string += "p";
		  // Taste 8 für Buchstaben t, u, v
		  else if (x.equals("8"))
		    string += "t";
		  // Taste 9 für Buchstaben w, x, y, z
		  else if (x.equals("9"))
		    string += "w";
		  // andere Tasten hängen nichts an, also gibt es auch nichts weiterzuschalten
		  else
		    aktuelleTaste = null;
		}
		// Großbuchstabe für Anfangszeichen
		if (string.length() == 1 && string.charAt(0) > 0x60)
		{
		  // ASCII Wert um 32 verringern
		  char buchstabe = string.charAt(0);
		  // Only the first character is capitalised. Lowercase ASCII minus 32 gives uppercase, for
		  // example 'a' (97) to 'A' (65). The check > 0x60 leaves a leading space (0x20)
		  // unchanged.
		  buchstabe -= 32;
		  string = "" + buchstabe;
		}
	  }
}
