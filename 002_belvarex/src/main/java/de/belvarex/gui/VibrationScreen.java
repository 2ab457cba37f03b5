/*
 * Offers an Ein/Aus menu that switches vibration on or off through setVib and then goes back to
 * the options screen. The constructor fills the entries and computes a centred start row. paint
 * highlights the entry at menuIdx, keyPressed moves menuIdx with wrap-around, and FIRE or any
 * non-back command applies the choice. mainMenu and menuIdx are static, so every instance shares
 * them and each construction resets them.
 */
package de.belvarex.gui;

import de.belvarex.Belvarex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class VibrationScreen extends AuswahlScreen
{

    private Command backCommand;
    private Command selectCommand;
    static String mainMenu[];
    static int menuIdx;
    

    public VibrationScreen(Belvarex midlet)
    {
    	super(midlet);
    	backCommand = new Command("zurück", Command.BACK, 1);
    	selectCommand = new Command("select", Command.SCREEN, 1);
        mainMenu = new String[2];
        mainMenu[0] = "Ein";
        mainMenu[1] = "Aus";
        // Height of the whole menu is the highFont height per entry plus spacing between entries.
        // With an 18 px font and spacing 4 that is 2*18 + 4 = 40, and on a 300 px screen the next
        // line centres it at (300-40)/2 = 130.
        startHeight = highFont.getHeight() * mainMenu.length
        + (mainMenu.length - 1) * spacing;
        startHeight = (height - startHeight) / 2;
        addCommand(backCommand);
        addCommand(selectCommand);
        setCommandListener(this);
        // A fresh screen always opens on the first entry, replacing an index left in the static
        // field.
        menuIdx = 0;
    } 

    /**
     * Select and any other non-back command both apply the entry at menuIdx.
     */
    public void commandAction(Command c, Displayable s)
    {
        if (c == backCommand)
            midlet.showOptionen();
        else if (c == selectCommand)
            processMenu();
        else
            processMenu();
    }
    
    public void processMenu()
    {
    	switch (menuIdx)
        {
            //vibration ein
            case 0:
                vibrationEin();
                 break;
           
            case 1:
                vibrationAus();
                 break;
            
        }
    }

    public void paint(Graphics g)
    {
    	try{
    	
	        g.setColor(highColor);
	        g.fillRect(0, 0, width, height);
	        g.drawImage(image, this.getWidth() / 2, this.getHeight() / 2 - 5,
	                Graphics.HCENTER | Graphics.VCENTER);
	        //draw menu
	        for (int i = 0; i < mainMenu.length; ++i)
	        {
	            // Row i sits at startHeight + i*fontHeight + spacing. With the numbers above that
	            // is 134 and 152. The bar is filled first so the highlighted text is drawn over
	            // it.
	            if (i == menuIdx)
	            {
	                g.setColor(highBGColor);
	                g.fillRect(0,
	                        startHeight + i * highFont.getHeight() + spacing,
	                        width, highFont.getHeight());
	                g.setFont(highFont);
	                g.setColor(highColor);
	                g.drawString(mainMenu[i],
	                        (width - highFont.stringWidth(mainMenu[i])) / 2,
	                        startHeight + i * highFont.getHeight() + spacing,
	                        Graphics.TOP | Graphics.LEFT);
	            }
	            else
	            {
	                g.setFont(lowFont);
	                g.setColor(lowColor);
	                g.drawString(mainMenu[i],
	                        (width - lowFont.stringWidth(mainMenu[i])) / 2,
	                        startHeight + i * highFont.getHeight() + spacing,
	                        Graphics.TOP | Graphics.LEFT);
	            }
	        }
    	}
    	catch (Exception e)
    	{
    		midlet.showExceptionScreen();}
    }

    

    protected void keyPressed(int code)
    {
      //getGameAction for handling keys
    	if (getGameAction(code) == Canvas.UP && menuIdx - 1 >= 0)
    		{
    			menuIdx--;
    			repaint();
    		}
    			else if (getGameAction(code) == Canvas.UP && menuIdx == 0)
    			{
    				menuIdx = mainMenu.length - 1;
    				repaint();}
    		
    		else if (getGameAction(code) == Canvas.DOWN && menuIdx + 1 < mainMenu.length)
    			{
    				menuIdx++;
    				repaint();
    			}
    			else if (getGameAction(code) == Canvas.DOWN && menuIdx + 1 == mainMenu.length)
    				{
    					menuIdx = 0;
    					repaint();}
    				
    	else if (getGameAction(code) == Canvas.FIRE)
             switch (menuIdx)
        {
            //vibration ein
            case 0:
                vibrationEin();
                 break;
           
            case 1:
                vibrationAus();
                 break;}
   
}
    
    /**
     * The value is stored before the options screen is shown.
     */
    private void vibrationEin()
    {
     midlet.setVib(true);
    midlet.showOptionen();
    }
    
    private void vibrationAus()
    {
     midlet.setVib(false);
    midlet.showOptionen();
    }
    }
