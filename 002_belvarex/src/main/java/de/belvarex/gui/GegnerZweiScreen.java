/*
 * The second enemy help page, showing two portraits with names using the same layout as the first
 * page. Its only command, back, returns to the help menu rather than to the first enemy page.
 */
package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GegnerZweiScreen extends AuswahlScreen {	
	
	private Command backCommand = new Command("zurück", Command.EXIT,1);
	 
	static int menuIdx;
	
	public GegnerZweiScreen(Belvarex midlet) 
	{
		super(midlet);
						
		addCommand(backCommand);
		setCommandListener(this);
	}
	
	public void commandAction(Command c, Displayable s) 
	{
		if(c==backCommand)
		{
			super.midlet.showAnleitung();
		}
	}
	
	public void paint(Graphics g) 
	{
		try
		{
			g.setColor(super.highColor);
			g.fillRect(0, 0, super.width, super.height);
			
			g.drawImage(super.image, getWidth() / 2, getHeight() / 2 - 5, Graphics.VCENTER | Graphics.HCENTER);
			
			g.setColor(super.lowColor);
			g.setFont(super.bigFont);
			int y = 25;
			int x = (getWidth() - super.bigFont.stringWidth("Gegner")) / 2;
			g.drawString("Gegner", x, y, 0);
			
			g.setFont(super.lowFont);		
			y += super.bigFont.getHeight() + (super.lowFont.getHeight()/2) + super.spacing;
			x = 70;
			// A 20x40 crop at x=70 and a 40x40 crop at x-10=60 both centre on x=80. Labels start
			// at x=100 and are centred on the 40-pixel row height.
			Image tmp = Image.createImage(Image.createImage("/de/belvarex/resources/enemy/ichy.png"), 0, 0, 20, 40, 0);
			g.drawImage(tmp, x, y, 0);
			int x2 = x+20+10;
			int y2 = y + ((40-super.lowFont.getHeight())/2);
			g.drawString("Itchy", x2, y2, 0);
			
			y += 40+super.spacing;
			tmp = Image.createImage(Image.createImage("/de/belvarex/resources/enemy/scratchy.png"), 0, 0, 40, 40, 0);
			g.drawImage(tmp, x-10, y, 0);
			x2 = x+20+10;
			y2 = y + ((40-super.lowFont.getHeight())/2);
			g.drawString("Scratchy", x2, y2, 0);
			
			y += 40+super.spacing;
			
		}
		catch(Exception ex)
		{
			// Any exception, including a failed image load, switches to the error screen.
			super.midlet.showExceptionScreen();
		}
	}
}
