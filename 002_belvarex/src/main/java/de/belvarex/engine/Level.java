/*
 * Holds one stage's data by copying it from the matching level class for stages 1 to 6: time,
 * start point, background colour, image paths, tile arrays and object list. GinaGameCanvas reads
 * these through getters and edits the object list in place through the index-based methods. A new
 * instance is created for every level change.
 */
package de.belvarex.engine;

import java.util.Vector;

public class Level {

	
	private int stage; //stellt Level Nummer dar
	private int time;
	private int startX;
	private int startY;
	private int backgroundColor;
	
	private String collisionLayerPNGPath;
	private String housesLayerPNGPath;
	private String backgroundLayerPNGPath;
	private int[][] collisionLayer;
	private int[][] housesLayer;
	private int[][] backgroundLayer;
	/**
	 * Holds the Vector as returned by the level class, without copying, so removals and additions
	 * by the canvas change it.
	 */
	private Vector enemys;

	// übernimmt die Daten der gewählten Stufe
	public Level(int stage) {
		BaseLevel tempLevel = null; 

		this.stage = stage;
		
		// Only stages 1 to 6 are mapped to a level class.
		switch(stage) {
		case 1:
			tempLevel = new Level1();
			break;
		case 2:
			tempLevel = new Level2();
			break;
		case 3:
			tempLevel = new Level3();
			break;
		case 4:
			tempLevel = new Level4();
			break;
		case 5:
			tempLevel = new Level5();
			break;
		case 6:
			tempLevel = new Level6();
			break;
		}
		
		this.time = tempLevel.getTime();
		this.startX = tempLevel.getStartX();
		this.startY = tempLevel.getStartY();
		this.backgroundColor = tempLevel.getBackgroundColor();
		this.collisionLayerPNGPath = tempLevel.getCollisionLayerPNGPath();
		this.housesLayerPNGPath = tempLevel.getHousesLayerPNGPath();
		this.backgroundLayerPNGPath = tempLevel.getBackgroundLayerPNGPath();
		this.collisionLayer = tempLevel.getCollisionLayer();
		this.housesLayer = tempLevel.getHousesLayer();
		this.backgroundLayer = tempLevel.getBackgroundLayer();
		
		this.enemys = tempLevel.getEnemys();
	}

	public int getStage() {
		return this.stage;
	}

	public int getBackgroundColor() {
		return this.backgroundColor;
	}

	public int[][] getCollisionLayer() {
		return this.collisionLayer;
	}

	public int getCollisionLayerWidth() {
		// Column count taken from row 0; the canvas uses it for every row when filling the layer.
		return this.collisionLayer[0].length;
	}

	public String getCollisionLayerPNGPath() {
		return this.collisionLayerPNGPath;
	}

	public int[][] getHousesLayer() {
		return this.housesLayer;
	}

	public int getHousesLayerWidth() {
		return this.housesLayer[0].length;
	}

	public String getHousesLayerPNGPath() {
		return this.housesLayerPNGPath;
	}

	public int[][] getBackgroundLayer() {
		return this.backgroundLayer;
	}

	public int getBackgroundLayerWidth() {
		return this.backgroundLayer[0].length;
	}

	public String getBackgroundLayerPNGPath() {
		return this.backgroundLayerPNGPath;
	}
	
	public int getStartX() {
		return this.startX;
	}
	
	public int getStartY() {
		return this.startY;
	}
	
	public int getTime() {
		return this.time;
	}
	
	public Vector getEnemys() {
		return this.enemys;
	}
	
	public int getEnemysSize() {
		return this.enemys.size();
	}
	
	public WorldObject getEnemysElementAt(int index) {
        return (WorldObject)this.enemys.elementAt(index);
    }
	
    public void setEnemysRemoveElementAt(int index) {
            // Removal shifts later elements down one index, which the canvas's index loops see.
            this.enemys.removeElementAt(index);
    }

    public void setEnemysAddElement(WorldObject element) {
            this.enemys.addElement(element);
    }
}
