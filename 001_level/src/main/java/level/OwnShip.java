/*
 * The player's ship is a Ship with a lives counter starting at 3 and a level value set by the
 * six-argument constructor.
 */
package level;

import javax.microedition.lcdui.Image;

/**
 * Player's Ship class.
 */
public class OwnShip extends Ship
{

    public int level=1;
    public int lives=3;

    public OwnShip(Image spaceship, int width, int height)
    {
    	super(spaceship, width, height);
    }

    public OwnShip(Image spaceship, int width, int height, int speed, int hitpoints, int level)
    {
    	super(spaceship, width, height, speed, hitpoints);
    	this.level = level;
    }
}
