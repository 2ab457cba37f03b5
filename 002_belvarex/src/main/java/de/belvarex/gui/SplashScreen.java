package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Canvas that only fills the background and draws the image centred; it has no commands or key
 * handling.
 */
public class SplashScreen extends Canvas
{

    private Image image;
    private Belvarex midlet;

    /**
     * Creates a SplashScreen showing the given image.
     * @param nImage image for splashscreen
     * @param midlet midlet used to show the exception screen on errors
     */
    public SplashScreen(Image nImage, Belvarex midlet)
    {
        image = nImage;
        this.midlet = midlet;
    }

    protected void paint(Graphics g)
    {
    	try{
	        g.setColor(0x96bff7);
	        g.fillRect(0, 0, this.getWidth(), this.getHeight());
	        g.setColor(0x00000000);
	        // The image sits 5 px above the screen middle; any drawing error switches to the
	        // exception screen.
	        g.drawImage(image, this.getWidth() / 2, this.getHeight() / 2 - 5,
	                Graphics.HCENTER | Graphics.VCENTER);}
    	catch(Exception e)
    	{
    		midlet.showExceptionScreen();}
    }
}
