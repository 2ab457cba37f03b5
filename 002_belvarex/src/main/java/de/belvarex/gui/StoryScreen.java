/*
 * Shows a fixed, centred story text over the background image from AuswahlScreen, with a back
 * command that returns to the instructions screen via showAnleitung. paint lays out the lines top
 * to bottom by advancing y one small-font line at a time.
 */
package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class StoryScreen extends AuswahlScreen
{

    private Command backCommand = new Command("zurück", Command.EXIT, 1);
    
    static int menuIdx;

    public StoryScreen(Belvarex midlet)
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
	        // The title is placed 25 px from the top and centred by halving the leftover width.
	        // Anchor 0 counts as TOP|LEFT, so y marks each string's top edge.
	        int y = 25;
	        int x = (getWidth() - bigFont.stringWidth("Story")) / 2;
	        g.drawString("Story", x, y, 0);
	        // After the title, y grows only by a lowFont height rather than bigFont's. The empty
	        // string drawn next then acts as a blank row that pushes the story down one more line.
	        y += 1 * lowFont.getHeight();
	        x = 35;
	        g.setFont(lowFont);
	        g.drawString("", x, y, 0);
	        y += 1 * lowFont.getHeight();
	        // Each line is centred with (width - stringWidth)/2 and then y advances by exactly one
	        // lowFont height.
	        g.drawString("Führe Mr H. Thompson", (width - lowFont.stringWidth("Führe Mr H. Thompson")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("sicher durch Springfield", (width - lowFont.stringWidth("sicher durch Springfield")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("und treffe auf", (width - lowFont.stringWidth("und treffe auf")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("alte Bekannte, die sich", (width - lowFont.stringWidth("alte Bekannte, die sich")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("Dir in den Weg stellen!", (width - lowFont.stringWidth("Dir in den Weg stellen!")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        // The single space draws nothing visible but still uses one line, separating the two
	        // parts of the text.
	        g.drawString(" ", x, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("Meistere", (width - lowFont.stringWidth("Meistere")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("die Herausforderungen", (width - lowFont.stringWidth("die Herausforderungen")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("und finde", (width - lowFont.stringWidth("und finde")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
	        g.drawString("den Riesen-Donut!", (width - lowFont.stringWidth("den Riesen-Donut!")) / 2, y, 0);
	        y += 1 * lowFont.getHeight();
    	}
    		catch (Exception e)
        	{
    			// A drawing failure hands off to the midlet's exception screen.
    			midlet.showExceptionScreen();}
    }

    
	
}
