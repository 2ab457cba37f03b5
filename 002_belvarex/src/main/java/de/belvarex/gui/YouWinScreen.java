/*
 * Shows the win picture and the score and, on the weiter command, passes control to the midlet's
 * highscore check. The score is read once in the constructor, so the screen shows the value from
 * when it was built.
 */
package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class YouWinScreen extends Canvas implements CommandListener
{
    private Command backCommand = new Command("weiter", Command.SCREEN, 1);
    private int score;
    private Belvarex midlet;
    private Image image;
    private int width;
    private int height;
    public Font bigFont = Font.getFont(Font.FACE_MONOSPACE,
            Font.STYLE_BOLD | Font.STYLE_UNDERLINED, Font.SIZE_LARGE);

    public YouWinScreen(Belvarex midlet)
    {
        this.midlet = midlet;
        width = this.getWidth();
        height = this.getHeight();
        score = midlet.getScoreWert();
        try
        {
            // If loading fails, the exception screen is shown and image stays null. paint then
            // fails in drawImage, and its own catch handles that.
            image = Image.createImage("/de/belvarex/resources/menu/win.jpg");
        }
        catch (Exception e)
        {
            midlet.showExceptionScreen();
        }
        this.addCommand(backCommand);
        this.setCommandListener(this);
    }
    
    public void commandAction(Command c, Displayable s)
    {
        if (c == backCommand)
        {
            midlet.checkHighscore();
        }
    }

    public void paint(Graphics g)
    {
    	try{
	        g.setColor(0x96bff7);
	        g.fillRect(0, 0, this.getWidth(), this.getHeight());
	        g.setColor(0x00000000);
	        g.drawImage(image, this.getWidth() / 2, this.getHeight() / 2,
	                Graphics.HCENTER | Graphics.VCENTER);
	        // Keeps bigFont's face and size but uses bold only, so bigFont's underline is left
	        // off.
	        g.setFont(Font.getFont(bigFont.getFace(), Font.STYLE_BOLD, bigFont
	                .getSize()));
	        // The score text is placed at the fixed point 55,265 rather than centred.
	        g.drawString(score + " Punkte!!!", 55, 265, 0);
	}
	        catch (Exception e)
	    	{
	    		midlet.showExceptionScreen();}
	}
}
