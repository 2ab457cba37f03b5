/*
 * Keeps the four upgrades and the shield sprite in static fields used by the level. initialize
 * loads the upgrade images and creates each upgrade with its status icon at x 160, 180, 200 and
 * 220. createUpgrade may drop a random upgrade at a given spot, animateUpgrades moves and animates
 * the sprites each step, and adjustUpgrades shifts them when the view moves. initialize does not
 * set shieldSprite, so it must be assigned before appendTo or animateUpgrades, which both use it.
 */
package level;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;

public class UpgradeManager 
{
    // 4 Upgrades sind möglich: MegaCrush, Shield, RepairSet und SecondaryWeapon
	
	public static Image shieldImage;
    /**
     * Follows the player's ship while active. Upgrade.setStatus turns it on and refills it to 30
     * points when the Shield upgrade becomes available.
     */
    public static Shield shieldSprite;
    public static Upgrade MegaCrush;
    public static Upgrade Shield;
    public static Upgrade RepairSet;
    public static Upgrade SecondaryWeapon;
    
    public static void initialize() throws IOException {
    	Image megaCrushImage = Image.createImage("/levelsource/megacrush.png");
    	Image shieldUpgradeImage = Image.createImage("/levelsource/shieldupgrade.png");
    	Image repairSetImage = Image.createImage("/levelsource/repairset.png");
    	Image secondaryWeaponImage = Image.createImage("/levelsource/secondary.png");
    	
    	// One image serves as both the status icon and the collectable, and the icons sit 20
    	// pixels apart.
    	MegaCrush = new Upgrade(megaCrushImage,megaCrushImage,160);
    	Shield = new Upgrade(shieldUpgradeImage,shieldUpgradeImage,180);
    	RepairSet = new Upgrade(repairSetImage,repairSetImage,200);
    	SecondaryWeapon = new Upgrade(secondaryWeaponImage,secondaryWeaponImage,220);
    }
    
    /**
     * Only the four upgrades are cleared; shieldSprite and shieldImage keep their values.
     */
    public static void free() {
    	MegaCrush = null;
    	Shield = null;
    	RepairSet = null;
    	SecondaryWeapon = null;
    }
    
    /**
     * Order matters because LayerManager draws earlier appended layers on top, so the shield
     * covers the upgrade sprites.
     */
    public static void appendTo(LayerManager lm) {
    	lm.append(UpgradeManager.shieldSprite);
    	lm.append(UpgradeManager.MegaCrush.StatusSprite);
    	lm.append(UpgradeManager.MegaCrush.CollectableSprite);
    	lm.append(UpgradeManager.Shield.StatusSprite);
    	lm.append(UpgradeManager.Shield.CollectableSprite);
    	lm.append(UpgradeManager.RepairSet.StatusSprite);
    	lm.append(UpgradeManager.RepairSet.CollectableSprite);
    	lm.append(UpgradeManager.SecondaryWeapon.StatusSprite);
    	lm.append(UpgradeManager.SecondaryWeapon.CollectableSprite);
    }
    
    public static void createUpgrade(int x, int y) {
    	// Erstmal auswürfeln, ob was dabei ist (1/2 Chance)
    	Random rnd = new Random();
    	// nextInt(2) returns 0 or 1, so about half the calls drop nothing.
    	int chance = rnd.nextInt(2);
    	if (chance == 1) {
    	  // 4 mögliche Upgrades rollen aus
    	  int type = rnd.nextInt(Globals.MAX_UPGRADES);
    	  // type runs from 0 to MAX_UPGRADES minus 1, and only the values 0 to 3 have a case, so
    	  // any higher value drops nothing.
    	  switch (type) {
    	     case 0:
    	        // show acts only on an upgrade that is not available, so picking one already lying
    	        // on the field or already collected drops nothing.
    	        UpgradeManager.MegaCrush.show(x, y);
    	        break;
    	     case 1:
     	        UpgradeManager.Shield.show(x, y);
     	        break;   	       
    	     case 2:
      	        UpgradeManager.RepairSet.show(x, y);
      	        break;
       	     case 3:
       	        UpgradeManager.SecondaryWeapon.show(x, y);
       	        break;
    	  }
    	}
    }
    
    public static void animateUpgrades(int viewMovement) {
		if (UpgradeManager.shieldSprite.active)
		{
			// Centers the shield on the ship. Example: ship x 100, ship width 32 and shield width
			// 48 give 100 + 16 - 24 = 92.
			UpgradeManager.shieldSprite.setPosition(
	    			  Globals.ownShipSprite.getX() + 
	    			  Globals.ownShipSprite.getWidth()/2 - UpgradeManager.shieldSprite.getWidth()/2,
	    			  Globals.ownShipSprite.getY() + 
	    			  Globals.ownShipSprite.getHeight()/2 - UpgradeManager.shieldSprite.getHeight()/2);
		}
		// The shield frame advances even while the shield is inactive and hidden.
		UpgradeManager.shieldSprite.nextFrame();
	    
		// Status icons shift right by viewMovement, the opposite of the shift they get in
		// adjustUpgrades.
		UpgradeManager.MegaCrush.StatusSprite.setPosition(UpgradeManager.MegaCrush.StatusSprite.getX()+viewMovement, 
													UpgradeManager.MegaCrush.StatusSprite.getY());
		UpgradeManager.Shield.StatusSprite.setPosition(UpgradeManager.Shield.StatusSprite.getX()+viewMovement, 
													UpgradeManager.Shield.StatusSprite.getY());
		UpgradeManager.RepairSet.StatusSprite.setPosition(UpgradeManager.RepairSet.StatusSprite.getX()+viewMovement, 
													UpgradeManager.RepairSet.StatusSprite.getY());
		UpgradeManager.SecondaryWeapon.StatusSprite.setPosition(UpgradeManager.SecondaryWeapon.StatusSprite.getX()+viewMovement, 
					 								UpgradeManager.SecondaryWeapon.StatusSprite.getY());
	
		UpgradeManager.MegaCrush.CollectableSprite.nextFrame();
	    UpgradeManager.Shield.CollectableSprite.nextFrame();
	    UpgradeManager.RepairSet.CollectableSprite.nextFrame();
	    UpgradeManager.SecondaryWeapon.CollectableSprite.nextFrame();
    }
    
    public static void adjustUpgrades(int viewMovement) {
    	// Collectables move left by viewMovement plus 1, the same step Weapon.adjustShots gives
    	// shots. Example: 3 moves them 4 pixels.
    	UpgradeManager.MegaCrush.CollectableSprite.setPosition(UpgradeManager.MegaCrush.CollectableSprite.getX()-viewMovement-1, 
				 							UpgradeManager.MegaCrush.CollectableSprite.getY());
    	UpgradeManager.Shield.CollectableSprite.setPosition(UpgradeManager.Shield.CollectableSprite.getX()-viewMovement-1, 
				 							UpgradeManager.Shield.CollectableSprite.getY());
    	UpgradeManager.RepairSet.CollectableSprite.setPosition(UpgradeManager.RepairSet.CollectableSprite.getX()-viewMovement-1, 
				 							UpgradeManager.RepairSet.CollectableSprite.getY());
    	UpgradeManager.SecondaryWeapon.CollectableSprite.setPosition(UpgradeManager.SecondaryWeapon.CollectableSprite.getX()-viewMovement-1, 
				 							UpgradeManager.SecondaryWeapon.CollectableSprite.getY());
    	
    	// Status icons move by viewMovement only, without the extra pixel.
    	UpgradeManager.MegaCrush.StatusSprite.setPosition(UpgradeManager.MegaCrush.StatusSprite.getX()-viewMovement, 
    				 UpgradeManager.MegaCrush.StatusSprite.getY());
    	UpgradeManager.Shield.StatusSprite.setPosition(UpgradeManager.Shield.StatusSprite.getX()-viewMovement, 
				 UpgradeManager.Shield.StatusSprite.getY());
    	UpgradeManager.RepairSet.StatusSprite.setPosition(UpgradeManager.RepairSet.StatusSprite.getX()-viewMovement, 
				 UpgradeManager.RepairSet.StatusSprite.getY());
    	UpgradeManager.SecondaryWeapon.StatusSprite.setPosition(UpgradeManager.SecondaryWeapon.StatusSprite.getX()-viewMovement, 
				 UpgradeManager.SecondaryWeapon.StatusSprite.getY());
    	
    	// A collectable counts as gone once its x is below -16, so its 16-pixel width lies fully
    	// left of 0. Only an uncollected upgrade is reset; a collected one keeps its icon.
    	if ((UpgradeManager.MegaCrush.CollectableSprite.getX() < -16) && (UpgradeManager.MegaCrush.Status == Upgrade.COLLECTABLE))
    		UpgradeManager.MegaCrush.setStatus(Upgrade.NOT_AVAILABLE);
    	if ((UpgradeManager.Shield.CollectableSprite.getX() < -16) && (UpgradeManager.Shield.Status == Upgrade.COLLECTABLE))
    		UpgradeManager.Shield.setStatus(Upgrade.NOT_AVAILABLE);
    	if ((UpgradeManager.RepairSet.CollectableSprite.getX() < -16) && (UpgradeManager.RepairSet.Status == Upgrade.COLLECTABLE))
    		UpgradeManager.RepairSet.setStatus(Upgrade.NOT_AVAILABLE);
    	if ((UpgradeManager.SecondaryWeapon.CollectableSprite.getX() < -16) && (UpgradeManager.SecondaryWeapon.Status == Upgrade.COLLECTABLE))
    		UpgradeManager.SecondaryWeapon.setStatus(Upgrade.NOT_AVAILABLE);
    	
    }
    
    
}
