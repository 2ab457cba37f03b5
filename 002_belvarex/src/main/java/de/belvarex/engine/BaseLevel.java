/*
 * Abstract contract each level implements for the game engine. It supplies the stage number,
 * background colour, start position and time, and three tile layers (collision, houses,
 * background). Each layer comes with its grid, width and image path. It also exposes a mutable
 * list of enemy objects.
 */
package de.belvarex.engine;

import java.util.Vector;

public abstract class BaseLevel
{

    public abstract int getStage();

    public abstract int getBackgroundColor();

    public abstract int[][] getCollisionLayer();

    public abstract int getCollisionLayerWidth();
    
    public abstract String getCollisionLayerPNGPath();

    public abstract int[][] getHousesLayer();

    public abstract int getHousesLayerWidth();
    
    public abstract String getHousesLayerPNGPath();

    public abstract int[][] getBackgroundLayer();

    public abstract int getBackgroundLayerWidth();
    
    public abstract String getBackgroundLayerPNGPath();

    public abstract int getStartX();

    public abstract int getStartY();

    public abstract int getTime();

    /**
     * The size, get, remove and add methods let the engine change the enemy list through the
     * level.
     */
    public abstract Vector getEnemys();

    public abstract int getEnemysSize();

    public abstract WorldObject getEnemysElementAt(int nWorldObject);

    public abstract void setEnemysRemoveElementAt(int i);

    public abstract void setEnemysAddElement(WorldObject nWorldObject);
}
