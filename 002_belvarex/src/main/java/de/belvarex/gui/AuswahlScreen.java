/*
 * A base canvas for the menu and info screens that holds their shared fonts, colours, screen size,
 * spacing and the clouds background image. Subclasses override paint, keyPressed and
 * commandAction; the versions here do nothing.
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

public class AuswahlScreen extends Canvas implements CommandListener {
	
	protected Belvarex midlet;

	public Font lowFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public Font highFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public Font bigFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_UNDERLINED | Font.STYLE_BOLD, Font.SIZE_LARGE);
	
	public int lowColor = 0x000000;
	public int highColor = 0x96BFF7;
	public int highBGColor = 0xFFFF00;
	public int backGroundColor = 0xFFFFFF;
	
	public int width;
	public int height;
	public int startHeight;
	/**
	 * Half the highlight font height; field initialisers run in order, so highFont already exists
	 * here.
	 */
	public int spacing = highFont.getHeight()/2;
	
	public String bildPfad = "/de/belvarex/resources/menu/clouds.jpg";
	public Image image;
	
	public AuswahlScreen(Belvarex midlet) {
		
		this.midlet = midlet;
		
		// The size is captured once in the constructor, and subclasses lay out with these values
		// rather than asking again.
		width = getWidth();
		height = getHeight();

		// If loading fails, the midlet is asked to show the error screen and image stays null
		// while construction goes on.
		try {
			image = Image.createImage(bildPfad);
		}
		catch(Exception ex) {
			midlet.showExceptionScreen();
		}
	}
	
	public void commandAction(Command c, Displayable s) {}
	public void processMenu() {}
	public void paint(Graphics g) {}
	protected void keyPressed(int keyCode) {}  
}
