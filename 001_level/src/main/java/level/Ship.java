/*
 * Sprite that carries speed and hit points. hit subtracts the damage and hides the sprite at zero
 * or below, and reset restores the starting points kept in maxHitPoints and shows the sprite
 * again.
 */
package level;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Ship extends Sprite {
	  public int speed;
	  public int hitPoints;
	  public int maxHitPoints;
	  public int points = 0;
	  
	  /**
	   * Leaves speed, hitPoints and maxHitPoints at 0, so any hit of 0 or more hides this ship.
	   */
	  public Ship(Image img, int width, int height) {
	    super(img,width,height);
	  }

	  public Ship(Image img, int width, int height, int speed, int hitPoints) {
	    super(img,width,height);
	    this.speed = speed;
	    this.hitPoints = hitPoints;
	    this.maxHitPoints = hitPoints;
	  }
	  
	  public void reset() {
		  this.hitPoints = this.maxHitPoints;
		  setVisible(true);
	  }
	  
	  public void hit(int inflicted) {
	    this.hitPoints -= inflicted;
	    if (this.hitPoints <= 0) {
	      this.setVisible(false);
	    }
	  }
}
