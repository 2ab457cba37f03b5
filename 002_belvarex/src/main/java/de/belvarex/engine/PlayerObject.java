/*
 * A sprite for the player that swaps its frame sheet between walk, stand, fall, jump-up and
 * jump-down images, and also holds lives, points and the jump and fall flags. Each state method
 * installs its image only when it differs by reference from actualImage, then sets the flags for
 * that state. The images start null and are supplied through their setters, so they must be set
 * before the matching state method runs.
 */
package de.belvarex.engine;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class PlayerObject extends Sprite {
	
	/**
	 * Frame size passed to every setImage call, so each state image is cut into 40-by-60 frames.
	 */
	private int framesizeX = 40;
	private int framesizeY = 60;
	
	
	
	private Image walkImage = null;
	private Image standImage = null;
	private Image jumpUpImage = null;
	private Image jumpDownImage = null;
	private Image fallImage = null;
	private Image hurraImage = null;
	
	/**
	 * Sheet currently installed; compared by reference so setImage runs only when the state's
	 * image actually changes.
	 */
	private Image actualImage = null;
	
	
	private int lives;
	private int points;
	private boolean jump = false;
	private boolean fall = false;
	
	
	public PlayerObject(Image image, int width, int height) {
		super(image, width, height);
		this.setLives(3);
		this.setPoints(0);
		this.setFrame(0);
		// Trims 10 pixels from each side for collisions: a 40-wide frame gives a box from x=10 to
		// x=30 at full height.
		this.defineCollisionRectangle(10, 0, width-20, height);  
	}
	
	public int getLives() {
		return lives;
	}

	public void setLives(int lives) {
		this.lives = lives;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}
	
	public boolean isJump() {
		return jump;
	}

	public void setJump(boolean jump) {
		this.jump = jump;
	}
	
	/**
	 * Only -1 and 1 change anything: both install the walk sheet, -1 unmirrored and 1 mirrored.
	 * Position is read first and restored last because a Sprite transform change keeps the
	 * reference pixel fixed and can move the top-left corner.
	 */
	public void animate(int direction) {
		int x = this.getX();
		int y = this.getY();
		
		if(direction == -1) {
			if(actualImage != walkImage) {
				this.setImage(walkImage, framesizeX, framesizeY);
				actualImage = walkImage;
			}
			this.setTransform(Sprite.TRANS_NONE);
		} 
		if(direction == 1) {
			if(actualImage != walkImage) {
				this.setImage(walkImage, framesizeX, framesizeY);
				actualImage = walkImage;
			}
			this.setTransform(Sprite.TRANS_MIRROR);
		}
		this.setPosition(x, y);
	}

	public Image getWalkImage() {
		return walkImage;
	}

	public void setWalkImage(Image walkImage) {
		this.walkImage = walkImage;
	}

	public Image getStandImage() {
		return standImage;
	}
	
	public void setStandImage(Image standImage) {
		this.standImage = standImage;
	}
	
	/**
	 * Clears both flags, so standing ends any jump or fall state.
	 */
	public void stand() {
		if(actualImage != standImage) {
			this.setImage(standImage, framesizeX, framesizeY);
			actualImage = standImage;
		}
		jump = false;
		fall = false;
	}
	
	/**
	 * Falling and jumping are kept exclusive: fall is set and jump is cleared.
	 */
	public void fall() {
		if(actualImage != fallImage) {
			this.setImage(this.getFallImage(), framesizeX, framesizeY);
			actualImage = fallImage;
		}
		jump = false;
		fall = true;
	}

	public Image getFallImage() {
		return fallImage;
	}

	public void setFallImage(Image fallImage) {
		this.fallImage = fallImage;
	}

	public boolean isFall() {
		return fall;
	}

	public void setFall(boolean fall) {
		this.fall = fall;
	}

	public Image getJumpUpImage() {
		return jumpUpImage;
	}
	
	public void setJumpUpImage(Image jumpUpImage) {
		this.jumpUpImage = jumpUpImage;
	}

	public Image getJumpDownImage() {
		return jumpDownImage;
	}

	public void setJumpDownImage(Image jumpDownImage) {
		this.jumpDownImage = jumpDownImage;
	}
	
	/**
	 * jumpUp and jumpDown set the same flags (jump on, fall off) and differ only in the sheet they
	 * install.
	 */
	public void jumpUp() {
		if(actualImage != jumpUpImage) {
			this.setImage(this.getJumpUpImage(), framesizeX, framesizeY);
			actualImage = jumpUpImage;
		}
		this.setJump(true);
		this.setFall(false);
	}
	
	public void jumpDown() {
		if(actualImage != jumpDownImage) {
			this.setImage(this.getJumpDownImage(), framesizeX, framesizeY);
			actualImage = jumpDownImage;
		}
		this.setJump(true);
		this.setFall(false);
	}

	public void setHurraImage(Image image) {
		this.hurraImage = image;		
	}
	
	public Image getHurraImage() {
		return hurraImage;		
	}

}
