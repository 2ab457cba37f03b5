/*
 * Shows the game-over image and the score that the midlet reports when this screen is built. The
 * "weiter" command hands control to the midlet's highscore check.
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

public class GameOverScreen extends Canvas implements CommandListener
{
	private Command backCommand = new Command("weiter", Command.SCREEN, 1);
	private int score;
	
	private Belvarex midlet;
	private Image image;
	private int width;
	private int height;
	
	public Font bigFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_UNDERLINED | Font.STYLE_BOLD, Font.SIZE_LARGE);
	
	public GameOverScreen(Belvarex midlet)
	{
			this.midlet = midlet;
									
			width = getWidth();
			height = getHeight();
			
			// Read once here, so paint always shows the score from construction time.
			score = midlet.getScoreWert();
			
			try
			{
				image = Image.createImage("/de/belvarex/resources/menu/gameover.jpg");
			}
			catch(Exception e)
			{
				midlet.showExceptionScreen();
			}
			
			addCommand(backCommand);
			setCommandListener(this);
	}
	
	public void commandAction ( Command c, Displayable s )
	{
		if(c == this.backCommand)
		{
			this.midlet.checkHighscore();
		}
	}
	
	public void paint ( Graphics g )
	{
		try
		{
			g.setColor(0x96BFF7);
			g.fillRect(0,  0, getWidth(), getHeight());
			
			g.setColor(0x000000);
			g.drawImage(image, getWidth()/2, getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);

			// Same face and size as bigFont, but bold only, without the underline.
			g.setFont(Font.getFont(bigFont.getFace(), Font.STYLE_BOLD, bigFont.getSize()));
			// x centres the text and then shifts it 50 pixels right. y is height - 5 font heights
			// + half a font height: a font height of 20 on a 320-pixel screen gives 320-20-80+10 =
			// 230.
			g.drawString(score + " Punkte!!!", 
						   (width - g.getFont().stringWidth(score + " Punkte!!!"))/2 + 50,
						   (height - g.getFont().getHeight()) - (4* g.getFont().getHeight()) + (g.getFont().getHeight()/2),
						   0);
		}
		catch(Exception e)
		{
			// Any exception during painting switches to the error screen.
			midlet.showExceptionScreen();
		}
	}
}
