package level;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Upgrade {
	  // Ein Upgrade besteht aus zwei Sprites:
	  // 1. Das Statussymbol am unteren Rand zeigt an, dass man dieses Upgrade eingesammelt hat
	  // 2. Eine Sprite im Spielfeld, die es einzusammeln gilt
	  
	  public static final int NOT_AVAILABLE = 0;
	  public static final int COLLECTABLE = 1;
	  public static final int AVAILABLE = 2;
	  
	  public Sprite StatusSprite;
	  public Sprite CollectableSprite;
	  
	  public int Status = NOT_AVAILABLE;
	  
	  /**
	   * Both sprites use 16x16 frames. The status icon sits 19 pixels above the bottom edge at
	   * xPosition, and both sprites start hidden.
	   */
	  public Upgrade(Image img1, Image img2, int xPosition) {
		  StatusSprite = new Sprite(img1,16,16);
		  CollectableSprite = new Sprite(img2,16,16);
		  
		  StatusSprite.setPosition(xPosition,Globals.height - 19);
		  
		  CollectableSprite.setVisible(false);
		  StatusSprite.setVisible(false);
	  }
	  
	  public void free() {
		  StatusSprite = null;
		  CollectableSprite = null;
	  }
	  
	  
	  // Status der Upgrades
	  //  0 = Nichts sichtbar
	  //  1 = Upgrade liegt im Spielfeld und kann eingesammelt werden
	  //  2 = Upgrade wurde eingesammelt, Statussymbol wird angezeigt
	  public void setStatus(int Status) {
		  // Any value other than 0, 1 or 2 is stored but leaves visibility unchanged.
		  this.Status = Status;
		  
		  switch(this.Status) {
		  
		      case Upgrade.NOT_AVAILABLE:
		    	  StatusSprite.setVisible(false);
		    	  CollectableSprite.setVisible(false);
		    	  break;
		    	  
		      case Upgrade.COLLECTABLE:
		    	  StatusSprite.setVisible(false);
		    	  CollectableSprite.setVisible(true);
		    	  break;
		      
		      case Upgrade.AVAILABLE:
		    	  StatusSprite.setVisible(true);
		    	  CollectableSprite.setVisible(false);
		    	  // Collecting the shield shows and arms the shield sprite and refills it to 30
		    	  // hit points, the same value the Shield constructor uses.
		    	  if (this == UpgradeManager.Shield)
		    	  {
					  UpgradeManager.shieldSprite.setVisible(true);
					  UpgradeManager.shieldSprite.active = true;
					  UpgradeManager.shieldSprite.hitPoints = 30;

		    	  }
		    	  break;
		  }
	  }
	  
	  public void show(int x, int y)
	  {
		  // A drop only takes effect from NOT_AVAILABLE; while the upgrade is collectable or
		  // already collected, a new drop is ignored.
		  if (Status == Upgrade.NOT_AVAILABLE)
		  {
			  setStatus(Upgrade.COLLECTABLE);
			  CollectableSprite.setPosition(x, y);
		  }
	  }
}
