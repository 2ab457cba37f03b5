/*
 * Shows a full-screen picture: the constructor loads one bundled image once, and paint clears the
 * canvas to white and draws it centred, five pixels above the middle.
 */
package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NextLevelScreen extends Canvas
{
  // der Spiele-Midlet
  private Belvarex midlet;
  
  // das Gianabild
  private Image image;
  
  public NextLevelScreen (Belvarex belvarexInstanz)
  {
    // MIDlet-Referenz setzen
    midlet = belvarexInstanz;
    
    try
    {
      // Bild laden
      image = Image.createImage("/de/belvarex/resources/menu/nextlevel.jpg");
    }
    catch (Exception e)
    {
    	// A load failure hands control to the MIDlet's exception screen.
    	midlet.showExceptionScreen();
    }
  }
  
  protected void paint(Graphics g)
  {
    // clear
    g.setColor (0x00ffffff);
    g.fillRect (0,0,getWidth(),getHeight());
    // Bild mittig zeichnen
    g.setColor(0x00000000);
    // The HCENTER|VCENTER anchor makes the given point the image's centre.
    g.drawImage (image,getWidth()/2,
        getHeight()/2-5,Graphics.HCENTER|Graphics.VCENTER);
  }
}
