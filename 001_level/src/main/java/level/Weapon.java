/*
 * Pool of shot sprites fired from one ship. The constructor registers the weapon with an enemy
 * ship and builds maxShots hidden shots. fire places a free shot at the ship's center plus the
 * offsets once enough frames have passed, and processShots moves every shot and hides those that
 * leave the screen. processShots also counts the frames that fire waits for, so fire works only if
 * processShots runs between calls.
 */
package level;

import javax.microedition.lcdui.Image;

public class Weapon {
  /**
   * WeaponManager treats a null parent as a free slot; free sets it.
   */
  public Ship parent = null;
  public int shotDelay = 20;
  public int shotSpeedX = 5;
  public int shotSpeedY = 0;
  public int strength = 1;
  public int maxShots = 5;
  public boolean animated = true;
  /**
   * Frames since the last shot, counted up by processShots and reset to 0 by fire.
   */
  private int shotDelayPosition = 0;
  /**
   * Ring index of the next slot to try, from 0 to maxShots minus 1.
   */
  private int nextShot = 0;
  public int offsetX = 0;
  public int offsetY = 0;
  Image shotImage;
  public Shot[] shotSprite;
  
  public Weapon(String shotImageString, 
		  Ship parent, 
		  int shotDelay,
		  int shotSpeedX,
		  int shotSpeedY,
		  int maxShots,
		  int strength,
		  int offsetX,
		  int offsetY,
		  int spriteWidth,
		  int spriteHeight) 
  {
    this.parent = parent;
    // Wenn Parent ein Feindschiff ist, diese Waffe dort
    // als Primär- bzw. Sekundärwaffe eintragen
    if (parent instanceof EnemyShip) {
    	EnemyShip e = (EnemyShip) parent;
    	// The first weapon built for an enemy becomes its primary and the second its secondary;
    	// later ones are not registered.
    	if (e.PrimaryWeapon == null)
    		e.setPrimaryWeapon(this);
    	else if (e.SecondaryWeapon == null)
    		e.setSecondaryWeapon(this);
    }
    
    try {
      // If loading fails, the exception is ignored and shotImage stays null when it is passed to
      // each Shot.
      shotImage = Image.createImage(shotImageString);
    } catch (Exception e) {}
    this.setProperties(shotDelay, shotSpeedX, shotSpeedY, maxShots, strength, offsetX, offsetY);
    // The array length follows maxShots, and every loop over shotSprite relies on the two being
    // equal.
    this.shotSprite = new Shot[maxShots];
    for (int i=0;i<maxShots;i++) {
      this.shotSprite[i] = new Shot(shotImage,this, spriteWidth, spriteHeight);
      this.shotSprite[i].setVisible(false);
    }
  }
  
  public void free() {
    this.parent = null;
    this.shotImage = null;
    if (this.shotSprite == null) return;
    for (int i=0;i<maxShots;i++) {
      if (this.shotSprite[i] != null) {
        this.shotSprite[i].free();
      }
      this.shotSprite[i] = null;
    }
    this.shotSprite = null;
  }
  
  private void setProperties(int shotDelay,int shotSpeedX,int shotSpeedY, int maxShots, int strength, int offsetX, int offsetY) {
    this.shotDelay = shotDelay;
    this.shotSpeedX = shotSpeedX;
    this.shotSpeedY = shotSpeedY;
    this.maxShots = maxShots;
    this.strength = strength;
    this.offsetX = offsetX;
    this.offsetY = offsetY;
  }
  
  public void processShots() {
    shotDelayPosition++;
    for (int i=0;i<maxShots;i++) {
      shotSprite[i].setPosition(shotSprite[i].getX()+shotSpeedX, shotSprite[i].getY()+shotSpeedY);
      // A shot hides once it passes the right edge of the view (width plus viewPosition), lies
      // fully left of 0, goes below height, or lies fully above 0. Hidden shots keep moving.
      if (shotSprite[i].getX() > Globals.width+Globals.viewPosition) shotSprite[i].setVisible(false);      
      if (shotSprite[i].getX() < -shotSprite[i].getWidth()) shotSprite[i].setVisible(false);      
      if (shotSprite[i].getY() > Globals.height) shotSprite[i].setVisible(false);      
      if (shotSprite[i].getY() < -shotSprite[i].getHeight()) shotSprite[i].setVisible(false);      
    }
  }
  
  /**
   * Verschiebt alle Schüsse dieser Waffe um dvw+1 nach links.
   * @param dvw Verschiebewert der Ansicht
   */
  public void adjustShots(int dvw) {
    for (int i=0;i<this.maxShots;i++) {
      this.shotSprite[i].setPosition(this.shotSprite[i].getX()-dvw-1, this.shotSprite[i].getY());
    }
  }
  
  public int getShotAmount() {
    int result = 0;
    for (int i=0;i<maxShots;i++) {
      if (shotSprite[i].isVisible()) result++;
    }
    return result;
  }
  
  public void fire() {
    // Example: a shotDelay of 20 needs at least 20 processShots calls between two shots.
    if ((shotDelayPosition >= shotDelay) &&
        (getShotAmount() < maxShots)) {
      shotDelayPosition = 0;
      // Slots are taken in ring order, passing over a shot still in flight; the amount check
      // above leaves at least one hidden slot.
      while (shotSprite[nextShot].isVisible()) nextShot = (nextShot + 1) % maxShots;
      // x is the ship's center plus offsetX at the shot's left edge; y centers the shot on the
      // ship's center plus offsetY.
      shotSprite[nextShot].setPosition(parent.getX()+parent.getWidth()/2+offsetX,parent.getY()+parent.getHeight()/2+offsetY-(shotSprite[nextShot].getHeight()/2));
      shotSprite[nextShot].setVisible(true);
      nextShot++;
      if (nextShot == maxShots) nextShot = 0;
    }
  }
}
