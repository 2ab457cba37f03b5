package de.belvarex.engine;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Stufe 1: ground with one gap and one step, a few enemies and items, the big donut at the end.
 * Level2 to Level6 take the accessors from here and only build their own data.
 */
public class Level1 extends BaseLevel
{
	// 16 Reihen à 20 px bilden die Kollisionsebene, Zeilen 14 und 15 sind der Boden
	private static final int ROWS = 16;
	private static final int GROUND = 1;
	private static final int WALL = 2;

	private int stage;
	private int time;
	private int backgroundColor = 0x96BFF7;
	private int[][] collisionLayer;
	private int[][] housesLayer;
	private int[][] backgroundLayer;
	private Vector enemys = new Vector();

	public Level1()
	{
		this(1, 50, 100);
		gap(26, 2);
		step(38, 3);
		item("items/duffbeer.png", 40, 20, 1, 200, 200);
		item("items/burger.png", 20, 20, 2, 260, 260);
		enemy("enemy/bart.png", 20, 40, 360, 420);
		item("items/baguette.png", 40, 20, 4, 620, 620);
		item("items/100.gif", 20, 20, 5, 680, 680);
		item("items/500.gif", 20, 20, 6, 720, 720);
		item("items/big_donut.png", 40, 40, 99, 900, 900);
	}

	/**
	 * Builds a map of the given number of 20 px columns: ground along the bottom two rows, a
	 * wall at either end, and a matching strip of houses and background.
	 */
	protected Level1(int stage, int columns, int time)
	{
		this.stage = stage;
		this.time = time;
		collisionLayer = new int[ROWS][columns];
		for (int j = 0; j < columns; j++)
		{
			collisionLayer[14][j] = GROUND;
			collisionLayer[15][j] = GROUND;
		}
		for (int i = 0; i < 14; i++)
		{
			collisionLayer[i][0] = WALL;
			collisionLayer[i][columns - 1] = WALL;
		}
		// Häuser bewegen sich 1:1, der Hintergrund 2:1 mit der Kollisionsebene
		housesLayer = new int[1][columns * 20 / 160 + 2];
		for (int j = 0; j < housesLayer[0].length; j += 2)
		{
			housesLayer[0][j] = 1;
		}
		backgroundLayer = new int[2][(200 + 40 * columns + 240) / 160 + 1];
		for (int i = 0; i < 2; i++)
		{
			for (int j = 0; j < backgroundLayer[i].length; j++)
			{
				backgroundLayer[i][j] = 1;
			}
		}
	}

	/** A pit: the ground is missing in the given columns. */
	protected void gap(int column, int width)
	{
		for (int j = column; j < column + width; j++)
		{
			collisionLayer[14][j] = 0;
			collisionLayer[15][j] = 0;
		}
	}

	/** A trench 20 px deep: only the lowest ground row is left in the given columns. */
	protected void trench(int column, int width)
	{
		for (int j = column; j < column + width; j++)
		{
			collisionLayer[14][j] = 0;
		}
	}

	/** A 40 px block standing on the ground, to be climbed by one jump. */
	protected void step(int column, int width)
	{
		for (int j = column; j < column + width; j++)
		{
			collisionLayer[12][j] = GROUND;
			collisionLayer[13][j] = GROUND;
		}
	}

	protected void setBackgroundColor(int backgroundColor)
	{
		this.backgroundColor = backgroundColor;
	}

	/** An enemy (type -1) standing on the ground, patrolling between minX and maxX. */
	protected void enemy(String image, int width, int height, int minX, int maxX)
	{
		item(image, width, height, -1, minX, maxX);
	}

	/** A world object of the given type, standing on whatever is solid below its middle at minX. */
	protected void item(String image, int width, int height, int type, int minX, int maxX)
	{
		try
		{
			WorldObject object = new WorldObject(Image.createImage("/de/belvarex/resources/" + image), width, height, type, minX, maxX);
			int row = 0;
			while (row < ROWS - 1 && collisionLayer[row][(minX + width / 2) / 20] == 0)
			{
				row++;
			}
			object.setPosition(0, row * 20 - height);
			enemys.addElement(object);
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
		}
	}

	public int getStage()
	{
		return stage;
	}

	public int getBackgroundColor()
	{
		return backgroundColor;
	}

	public int[][] getCollisionLayer()
	{
		return collisionLayer;
	}

	public int getCollisionLayerWidth()
	{
		return collisionLayer[0].length;
	}

	public String getCollisionLayerPNGPath()
	{
		return "/de/belvarex/resources/level/collision.png";
	}

	public int[][] getHousesLayer()
	{
		return housesLayer;
	}

	public int getHousesLayerWidth()
	{
		return housesLayer[0].length;
	}

	public String getHousesLayerPNGPath()
	{
		return "/de/belvarex/resources/level/houses.png";
	}

	public int[][] getBackgroundLayer()
	{
		return backgroundLayer;
	}

	public int getBackgroundLayerWidth()
	{
		return backgroundLayer[0].length;
	}

	public String getBackgroundLayerPNGPath()
	{
		return "/de/belvarex/resources/level/background.png";
	}

	// Startpunkt: x 100 stellt Gina in die Bildschirmmitte, y 220 auf den Boden
	public int getStartX()
	{
		return 100;
	}

	public int getStartY()
	{
		return 220;
	}

	public int getTime()
	{
		return time;
	}

	public Vector getEnemys()
	{
		return enemys;
	}

	public int getEnemysSize()
	{
		return enemys.size();
	}

	public WorldObject getEnemysElementAt(int nWorldObject)
	{
		return (WorldObject) enemys.elementAt(nWorldObject);
	}

	public void setEnemysRemoveElementAt(int i)
	{
		enemys.removeElementAt(i);
	}

	public void setEnemysAddElement(WorldObject nWorldObject)
	{
		enemys.addElement(nWorldObject);
	}
}
