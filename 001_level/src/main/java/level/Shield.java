/*
 * Shield sprite that starts hidden with speed 0 and 30 hit points. Once hits bring its points to
 * zero or below, it turns inactive, hides and resets the shield upgrade.
 */
package level;

import javax.microedition.lcdui.Image;

public class Shield extends Ship {
	  public boolean active = false;
	  
	  
	  public Shield(Image img, int width, int height) {
		  super(img,width,height,0,30);
		  this.setVisible(false);
	  }
	  
	  public void hit(int inflicted) {
	    super.hit(inflicted);
	    if (this.hitPoints <= 0) {
		  this.active = false;
	      this.setVisible(false);
	      
	      // Schild ist aufgebraucht: Upgrade wieder auf nicht verfügbar setzen
	      UpgradeManager.Shield.setStatus(Upgrade.NOT_AVAILABLE);
	    }
	  }
}
