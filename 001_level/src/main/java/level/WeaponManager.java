/*
 * Keeps a fixed table of Globals.MAX_WEAPONS weapons in a static field. initialize must run before
 * add. The per-step methods pass over empty slots and over weapons whose parent is null. add fills
 * the first empty or freed slot and does nothing when the table is full.
 */
package level;

import javax.microedition.lcdui.game.LayerManager;

public class WeaponManager {
  public static Weapon[] Weapons = null;
  
  public static void initialize() {
    Weapons = new Weapon[Globals.MAX_WEAPONS];
  }
  
  public static void add(Weapon w) {
    for (int i=0;i<Globals.MAX_WEAPONS;i++) {
      // A weapon with a null parent counts as free and is overwritten without its free being
      // called.
      if ((Weapons[i] == null) || 
          (Weapons[i].parent == null)) {
        Weapons[i] = w;
        break;
      }
    }
  }
  
  /**
   * Afterwards Weapons is null, so initialize must run again before any other method.
   */
  public static void free() {
    for (int i=0;i<Globals.MAX_WEAPONS;i++) {
      if (Weapons[i] != null) {
        Weapons[i].free();
      }
      Weapons[i] = null;
    }
    Weapons = null;
  }
  
  public static void add(Weapon[] w) {
    for (int i=0;i<w.length;i++) {
      add(w[i]);
    }
  }
  
  public static void processWeapons() {
    for (int i=0;i<Globals.MAX_WEAPONS;i++) {
      if ((Weapons[i] != null) && 
          (Weapons[i].parent != null)) {
        Weapons[i].processShots();
      }
    }
  }
  
  public static void adjustShots(int dvw) {
	    for (int i=0;i<Globals.MAX_WEAPONS;i++) {
	        if ((Weapons[i] != null) && 
	            (Weapons[i].parent != null)) {
	          Weapons[i].adjustShots(dvw);
	        }
	      }
  }
  
  public static void appendTo(LayerManager lm) {
    for (int i=0;i<Globals.MAX_WEAPONS;i++) {
      if ((Weapons[i] != null) && 
          (Weapons[i].parent != null)) {
        for (int j=0;j<Weapons[i].maxShots;j++) {
          lm.append(Weapons[i].shotSprite[j]);
        }
      }
    }
  }
  
  public static void animateShots() {
    for (int i=0;i<Globals.MAX_WEAPONS;i++) {
      if ((Weapons[i] != null) && 
          (Weapons[i].parent != null) &&
          Weapons[i].animated) {
        for (int j=0;j<Weapons[i].maxShots;j++) {
          Weapons[i].shotSprite[j].nextFrame();
        }
      }
    }
  }
}
