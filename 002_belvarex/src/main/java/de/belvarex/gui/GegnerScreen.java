/*
 * The first of two enemy help pages, showing four cropped portraits with names over the shared
 * background. "weiter" opens the second page and back returns to the help menu. The portraits are
 * reloaded and cropped on every paint.
 */
package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GegnerScreen extends AuswahlScreen {	
	
	private Command backCommand = new Command("zurück", Command.EXIT, 1);
	private Command weiterCommand = new Command("weiter", Command.SCREEN, 1);
	 
	static int menuIdx;
	
	public GegnerScreen(Belvarex midlet) 
	{
		super(midlet);
						
		addCommand(weiterCommand);
		addCommand(backCommand);
		setCommandListener(this);
	}
	
	public void commandAction(Command c, Displayable s) 
	{
		if(c==backCommand)
		{
			super.midlet.showAnleitung();
		}
		else if(c==weiterCommand)
		{
			super.midlet.showGegnerZweiScreen();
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
			// The first row starts below the title: 25 + title height + half a text height +
			// spacing.
			y += super.bigFont.getHeight() + (super.lowFont.getHeight()/2) + super.spacing;
			x = 70;
			// Each portrait is the top-left region of its sheet: 20x40, 40x40, 40x60 and 40x60 in
			// turn.
			Image tmp = Image.createImage(Image.createImage("/de/belvarex/resources/enemy/bart.png"), 0, 0, 20, 40, 0);
			// The 20-wide portrait at x=70 and the 40-wide ones at x-10=60 share a centre line at
			// x=80.
			g.drawImage(tmp, x, y, 0);
			int x2 = x+20+10;
			// Labels start at x=100 and are centred on the portrait height: a 40-pixel row with a
			// text height of 16 gives y + 12.
			int y2 = y + ((40-super.lowFont.getHeight())/2);
			g.drawString("B. Thompson", x2, y2, 0);
			
			// Each row advances by its portrait height plus spacing, so rows are 40, 40, 60 and 60
			// pixels tall.
			y += 40+super.spacing;
			tmp = Image.createImage(Image.createImage("/de/belvarex/resources/enemy/lisa.png"), 0, 0, 40, 40, 0);
			g.drawImage(tmp, x-10, y, 0);
			x2 = x+20+10;
			y2 = y + ((40-super.lowFont.getHeight())/2);
			g.drawString("L. Thompson", x2, y2, 0);
			
			y += 40+super.spacing;
			tmp = Image.createImage(Image.createImage("/de/belvarex/resources/enemy/burns.png"), 0, 0, 40, 60, 0);
			g.drawImage(tmp, x-10, y, 0);
			x2 = x+20+10;
			y2 = y + ((60-super.lowFont.getHeight())/2);
			g.drawString("Mr. Burns", x2, y2, 0);

			y += 60+super.spacing;
			tmp = Image.createImage(Image.createImage("/de/belvarex/resources/enemy/crusty.png"), 0, 0, 40, 60, 0);
			g.drawImage(tmp, x-10, y, 0);
			x2 = x+20+10;
			y2 = y + ((60-super.lowFont.getHeight())/2);
			g.drawString("Krusty", x2, y2, 0);

			y += 60+super.spacing;
			
		}
		catch(Exception ex)
		{
			// Any exception, including a failed image load, switches to the error screen.
			super.midlet.showExceptionScreen();
		}
	}
}
