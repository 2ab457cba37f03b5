/*
 * A sprite for a world element carrying a type tag, a horizontal range minX..maxX, a direction, a
 * speed and an own x value. The constructor starts ownX at the middle of the range, and
 * setDirection keeps the mirroring in step with the direction.
 */
package de.belvarex.engine;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class WorldObject extends Sprite {
	
	private int type;
	private int minX;
	private int maxX;
	private int direction = 1;
	private int ownX;
	private int speed = 1;
	

	
	public WorldObject(Image image, int frameWidth, int frameHeight, int type, int minX, int maxX) {
		super(image, frameWidth, frameHeight);
		
		this.type = type;
		
		this.minX = minX;
		this.maxX = maxX;
		// Integer midpoint of the range: minX 100 and maxX 161 give 100 + 61/2 = 130.
		this.setOwnX((minX + ((maxX -minX) /2)));
	}
	
	public int getMinX() {
		return this.minX;
	}
	
	public int getMaxX() {
		return this.maxX;
	}
	
	public int getSpeed() {
		return this.speed;
	}

	/**
	 * -1 draws the sprite mirrored; any other value draws it unmirrored.
	 */
	public void setDirection(int direction){
		this.direction = direction;
		if(direction == -1){
			this.setTransform(Sprite.TRANS_MIRROR);
		} else {
			this.setTransform(Sprite.TRANS_NONE);
		}
	}
	
	public void setSpeed(int speed){
		this.speed = speed;
	}

	public int getType() {
		return type;
	}

	public int getDirection() {
		return direction;
	}

	public int getOwnX() {
		return ownX;
	}

	public void setOwnX(int ownX) {
		this.ownX = ownX;
	}
	
	
}
