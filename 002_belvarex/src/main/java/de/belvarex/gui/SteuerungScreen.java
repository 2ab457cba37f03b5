/*
 * Draws a fixed, centred text page describing the movement, jump and enemy controls over the
 * background image from AuswahlScreen. Its back command returns to the instructions screen through
 * showAnleitung.
 */
package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class SteuerungScreen extends AuswahlScreen
{

    private Command backCommand = new Command("zurück", Command.EXIT, 1);
    
    static int menuIdx;

    public SteuerungScreen(Belvarex midlet)
    {
    	super(midlet);
    	addCommand(backCommand);
        setCommandListener(this);
        }
    

    public void commandAction(Command c, Displayable s)
    {
        if (c == backCommand)
        {
            midlet.showAnleitung();
            return;
        }
        
    }

    

    public void paint(Graphics g)
    {
    	try{
	        g.setColor(highColor);
	        g.fillRect(0, 0, width, height);
	        g.drawImage(image, this.getWidth() / 2, this.getHeight() / 2 - 5, Graphics.HCENTER | Graphics.VCENTER);
	        g.setColor(lowColor);
	        g.setFont(bigFont);
	        // The title starts 25 px down and is centred by halving the width left over beside the
	        // text. MIDP treats anchor 0 as TOP|LEFT, so y is the top edge of each string.
	        int y = 25;
	        int x = (getWidth() - bigFont.stringWidth("Steuerung")) / 2;
	        g.drawString("Steuerung", x, y, 0);
	        g.setFont(lowFont);
	        // Below the title, y skips the big font's height plus half a small line plus spacing,
	        // which opens a gap before the key list.
	        y += bigFont.getHeight() + lowFont.getHeight()/2 + spacing;
	        x = 55;
	        int z = 65;
	        int k = 15;
	        // Each line is centred by the same halving, and y then moves down one lowFont height.
	        g.drawString("Laufen nach rechts", (width - lowFont.stringWidth("Laufen nach rechts")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("mit \"6\" und \">\".", (width - lowFont.stringWidth("mit \"6\" und \">\".")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("Laufen nach links", (width - lowFont.stringWidth("Laufen nach links")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("mit \"4\" und \"<\".", (width - lowFont.stringWidth("mit \"4\" und \"<\".")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("In Laufrichtung springen", (width - lowFont.stringWidth("In Laufrichtung springen")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("mit \"2\" und \"^\" .", (width - lowFont.stringWidth("mit \"2\" und \"^\" .")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("Sprung vorzeitig abbrechen", (width - lowFont.stringWidth("Sprung vorzeitig abbrechen")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("mit \"8\" und \"v\"", (width - lowFont.stringWidth("mit \"8\" und \"v\"")) / 2, y, 0);
	        // Two lines minus 10 px leave a shorter blank row before the enemy hint. With a 14 px
	        // font that is 28 - 10 = 18 px.
	        y += 2 * lowFont.getHeight() - 10 ;
	        g.drawString("Gegner besiegen", (width - lowFont.stringWidth("Gegner besiegen")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("durch draufspringen.", (width - lowFont.stringWidth("durch draufspringen.")) / 2, y, 0);
    	}
    		catch (Exception e)
        	{
    			// Any exception thrown while drawing sends the midlet to its exception screen
    			// instead of leaving a half-drawn page.
    			midlet.showExceptionScreen();}
    }

    
	
}
