/*
 * A static help page that lists four items, each as an icon cut from its resource image with a
 * label, over the shared background. The back command returns to the help menu. The icons are
 * loaded and cropped again on every paint.
 */
package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GegenstaendeScreen extends AuswahlScreen {	
	
private Command backCommand = new Command("zurück", Command.EXIT,1);

	static int menuIdx;
	
	public GegenstaendeScreen(Belvarex midlet) 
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
			// Centres the title horizontally using its measured width.
			int x = (getWidth() - super.bigFont.stringWidth("Gegenstände")) / 2;
			g.drawString("Gegenstände", x, y, 0);
			
			g.setFont(super.lowFont);		
			// The first row starts below the title: 25 + title height + half a text height +
			// spacing.
			y += super.bigFont.getHeight() + (super.lowFont.getHeight()/2) + super.spacing;
			x = 65;
			// Crops a 20x20 region starting at x=10 of the sheet; the region form of createImage
			// copies only that area.
			Image tmp = Image.createImage(Image.createImage("/de/belvarex/resources/items/duffbeer.png"), 10, 0, 20, 20, 0);
			g.drawImage(tmp, x-5, y, 0);
			// Labels start at x=100 and are centred on a 20-pixel row: a text height of 16 gives y
			// + (20-16)/2 = y + 2.
			int x2 = x+20+15;
			int y2 = y + ((20-super.lowFont.getHeight())/2);
			g.drawString("10 Punkte", x2, y2, 0);
			
			y += 20+super.spacing;
			// The baguette icon is 40 wide, so it is drawn at x-15 = 50 and reaches x=90, clear of
			// the label at 100.
			tmp = Image.createImage(Image.createImage("/de/belvarex/resources/items/baguette.png"), 0, 0, 40, 20, 0);
			g.drawImage(tmp, x-15, y, 0);
			x2 = x+20+15;
			y2 = y + ((20-super.lowFont.getHeight())/2);
			g.drawString("50 Punkte", x2, y2, 0);
			
			y += 20+super.spacing;
			tmp = Image.createImage(Image.createImage("/de/belvarex/resources/items/burger.png"), 0, 0, 20, 20, 0);
			g.drawImage(tmp, x-5, y, 0);
			x2 = x+20+15;
			y2 = y + ((20-super.lowFont.getHeight())/2);
			g.drawString("Extra Leben", x2, y2, 0);
	
			y += 20+super.spacing;
			// The 40x40 donut and its label are both raised by 7, and the label is centred on the
			// 40-pixel icon height so the two stay aligned.
			tmp = Image.createImage(Image.createImage("/de/belvarex/resources/items/big_donut.png"), 0, 0, 40, 40, 0);
			g.drawImage(tmp, x-15, y-7, 0);
			x2 = x+20+15;
			y2 = y + ((40-super.lowFont.getHeight())/2);
			g.drawString("Levelende", x2, y2-7, 0);
			
		}
		catch(Exception ex)
		{
			// Any exception, including a failed image load, switches to the error screen.
			super.midlet.showExceptionScreen();
		}
	}
}
