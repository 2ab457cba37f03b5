/*
 * A submenu with four help entries (story, controls, enemies, items) drawn over the shared
 * background image. UP and DOWN move a highlight that wraps at both ends, and FIRE or any non-back
 * command opens the chosen entry through the midlet. The back command returns to the main menu.
 * The entry array and the index are static, so each new instance rebuilds the array and resets the
 * selection to the first entry.
 */
package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class AnleitungScreen extends AuswahlScreen {	
	
	private Command backCommand = new Command("zurück", Command.BACK, 1);
	private Command selectCommand = new Command("select", Command.SCREEN,1);

	static String[] mainMenu;
	static int menuIdx;
	
	public AnleitungScreen(Belvarex midlet) 
	{
		super(midlet);
						
		mainMenu = new String[4];
		mainMenu[0] = "Story";
		mainMenu[1] = "Steuerung";
		mainMenu[2] = "Gegner";
		mainMenu[3] = "Gegenstände";

		// Centres the menu block vertically: its height is n font heights plus n-1 spacings. With
		// a font height of 20, spacing 10 and 4 entries that is 80+30=110, so a 320-pixel screen
		// gives startHeight (320-110)/2 = 105.
		super.startHeight = (super.highFont.getHeight() * mainMenu.length) + ((mainMenu.length-1) * super.spacing);
		super.startHeight = (super.height - super.startHeight) / 2;

		addCommand(backCommand);
		addCommand(selectCommand);
		setCommandListener(this);

		menuIdx = 0;
	}
	
	/**
	 * Every command other than back, including select, runs processMenu for the current index.
	 */
	public void commandAction(Command c, Displayable s) 
	{
		if(c==backCommand)
		{
			super.midlet.showMenuScreen();
		}
		else if(c==selectCommand)
		{
			processMenu();
		}
		else 
		{
			processMenu();
		}
	}
	
	public void processMenu()
	{
		switch(menuIdx) 
		{
			case 0: startStory();
			break;
			case 1: startSteuerung();
			break;
			case 2: startGegner();
			break;
			case 3: startGegenstaende();
			break;
			default: break;
		}
		
	}
	
	public void paint(Graphics g) 
	{
		try
		{
			g.setColor(super.highColor);
			g.fillRect(0, 0, super.width, super.height);
			
			g.drawImage(super.image, getWidth() / 2, getHeight() / 2 - 5, Graphics.VCENTER | Graphics.HCENTER);
			
			for(int i = 0; i < mainMenu.length; i++) 
			{
				if(i==menuIdx) {
					// draw selected menu item
					g.setColor(super.highBGColor);
					// Row i is drawn at startHeight + i font heights + spacing. With the numbers
					// above, i=2 gives 105+40+10 = 155, and the highlight bar spans the full width
					// at that y.
					g.fillRect(0, super.startHeight+(i*super.highFont.getHeight())+super.spacing, super.width, super.highFont.getHeight());
					g.setFont(super.highFont);
					g.setColor(super.highColor);
					// x is the left edge of the horizontally centred text.
					g.drawString(mainMenu[i], (super.width - super.highFont.stringWidth(mainMenu[i]))/2, super.startHeight+(i*super.highFont.getHeight())+super.spacing, Graphics.TOP | Graphics.LEFT);
				}
				else 
				{
					// all other menu items
					g.setFont(super.lowFont);
					g.setColor(super.lowColor);
					// Unselected rows are centred with lowFont widths but still step by highFont
					// height, so they stay on the same grid as the highlight bar.
					g.drawString(mainMenu[i], (super.width - super.lowFont.stringWidth(mainMenu[i]))/2, super.startHeight+(i*super.highFont.getHeight())+super.spacing, Graphics.TOP | Graphics.LEFT);
				}			
			}
		}
		catch(Exception ex)
		{
			// Any exception while painting switches the display to the error screen.
			super.midlet.showExceptionScreen();
		}
	}
	
	/**
	 * UP on the first entry wraps to the last, and DOWN on the last wraps to the first. FIRE opens
	 * the entry with the same switch that processMenu uses.
	 */
	protected void keyPressed(int keyCode) 
	{
		if(this.getGameAction(keyCode)==Canvas.UP && (menuIdx-1) >=0) 
		{
			menuIdx--;
			this.repaint();
		}
		else if(this.getGameAction(keyCode)==Canvas.UP && (menuIdx==0))
		{
			menuIdx = mainMenu.length-1;
			this.repaint();
		}
		else if(this.getGameAction(keyCode)==Canvas.DOWN && (menuIdx+1)<mainMenu.length) 
		{
			menuIdx++;
			this.repaint();
		}
		else if(this.getGameAction(keyCode)==Canvas.DOWN && ((menuIdx+1)==mainMenu.length)) 
		{
			menuIdx = 0;
			this.repaint();
		}
		else if(this.getGameAction(keyCode)==Canvas.FIRE)
		{
			
			switch(menuIdx) 
			{
				case 0: startStory();
				break;
				case 1: startSteuerung();
				break;
				case 2: startGegner();
				break;
				case 3: startGegenstaende();
				break;
				default: break;
			}
			
		}
	}
	
	/**
	 * Each start method forwards one call to the midlet, which changes the displayed screen.
	 */
	public void startStory() {
		super.midlet.showStory();
	}

	public void startSteuerung() {
		super.midlet.showSteuerung();
	}

	public void startGegner() {
		super.midlet.showGegner();
	}
	
	public void startGegenstaende() {
		super.midlet.showGegenstaende();
	}
}
