/*
 * Shot sprite that reads its damage from the weapon owning it. strength needs that link, so it
 * must not be called after free clears it.
 */
package level;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Shot extends Sprite {

	  private Weapon parent;

	  public Shot(Image img, Weapon w, int width, int height) {
	    super(img,width,height);
	    this.parent = w;
	  }

	  public void free() {
	    this.parent = null;
	  }

	  public int strength() {
	    return parent.strength;
	  }
	}
