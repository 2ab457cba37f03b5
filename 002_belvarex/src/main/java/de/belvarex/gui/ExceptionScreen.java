/*
 * A fallback canvas that shows a fixed German error message inside a bordered box, with an Exit
 * command that ends the midlet through destroyApp(true).
 */
package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class ExceptionScreen 
extends Canvas implements CommandListener
{
	private Belvarex midlet;
	
	private Command exitCommand = new Command("Exit", Command.EXIT, 1);
	
	private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,	Font.SIZE_LARGE);

	
	public ExceptionScreen(Belvarex midlet)
	{
		this.midlet = midlet;
		
		addCommand(exitCommand);
		setCommandListener(this);
	}
	
	public void paint ( Graphics g )
	{
	   g.setColor(0x96BFF7);
	   g.fillRect(0,  0, getWidth(), getHeight());
		
		g.setColor(0xFF0000);
		// Red box 210x157 at (5,40) with a white box inset by 7 on each side: 5+7=12, 210-14=196,
		// 157-14=143. The coordinates are fixed and do not depend on the canvas size.
		g.fillRect(5,  40, 210, 157);
		
		g.setColor(0xffffff);
		g.fillRect(12,  47, 196, 143);
		
		g.setColor(0);
		g.setFont(font);
		// Anchor 0 acts as TOP|LEFT in MIDP, and the lines sit 30 pixels apart inside the white
		// box.
		g.drawString("Es ist ein Fehler", 15, 50, 0);
		g.drawString("aufgetreten!", 15, 80, 0);
		g.drawString("Bitte wenden Sie sich an", 15, 110, 0);
		g.drawString("den Hersteller.", 15, 140, 0);
	}
	
	public void commandAction ( Command command, Displayable s )
	{
		// Commands other than exit are ignored.
		if(command == this.exitCommand )
		{
			this.midlet.destroyApp(true);
		}
	}
}
