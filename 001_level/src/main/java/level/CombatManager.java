package level;

/**
 * Handles all Collision detection in the game
 */
public class CombatManager
{
	/**
	 * Checks if Hero has collected enough points
	 * to get to the next level
	 */
	public static void checkLevel()
	{		
		// The level before this check; weapon frames are only switched when the new level differs
		// from it.
		int actualLevel = Globals.ownShipSprite.level;
		
		// get current points
		int actualPoints = Globals.ownShipSprite.points;
		// The level starts at 1 and each threshold passed raises it, with no else, so the highest
		// threshold reached wins. For example, 3000 points sets level 2 and then 3. Fewer points
		// can also lower the level.
		Globals.ownShipSprite.level = 1;
		
		
		
		// Level up handling		
		if(actualPoints >= Globals.LEVELUP1)
			// Level 2
			Globals.ownShipSprite.level = 2;
		if(actualPoints >= Globals.LEVELUP2)
			// Level 3
			Globals.ownShipSprite.level = 3;
		if(actualPoints >= Globals.LEVELUP3)
			// Level 4
			Globals.ownShipSprite.level = 4;
		if(actualPoints >= Globals.LEVELUP4)
			// Level 5
			Globals.ownShipSprite.level = 5;
			
		
		
		// Change Weapon Frames if necessary
		if(Globals.ownShipSprite.level != actualLevel)
			for(int i=0; i<Globals.PrimaryWeapon.shotSprite.length; i++)
			{
				// Frame index is level-1, so every shot sprite needs at least 5 frames (0 to 4) or
				// setFrame throws.
				Globals.PrimaryWeapon.shotSprite[i].setFrame(Globals.ownShipSprite.level-1);
			}
	}
	
	
	/**
	 * Processes all on-field combat between all enitites
	 * involved in combat:
	 * 		- Weapon <-> Enemy
	 * 		- Enemy <-> Hero
	 * 		- Weapon <-> Hero
	 * 		- Upgrades <-> Hero
	 */
	public static void processCombat()
	{
		EnemyShip e;
		Weapon w;
		
		
		
		// check collision with upgrades
		if(Globals.ownShipSprite.collidesWith(UpgradeManager.MegaCrush.CollectableSprite, true))
		{
			Globals.soundManager.sfxUpgrade();
			UpgradeManager.MegaCrush.setStatus(Upgrade.AVAILABLE);
		}
		
		if(Globals.ownShipSprite.collidesWith(UpgradeManager.Shield.CollectableSprite, true))
		{
			Globals.soundManager.sfxUpgrade();
			UpgradeManager.Shield.setStatus(Upgrade.AVAILABLE);
		}
		
		if(Globals.ownShipSprite.collidesWith(UpgradeManager.RepairSet.CollectableSprite, true))
		{
			Globals.soundManager.sfxUpgrade();
			UpgradeManager.RepairSet.setStatus(Upgrade.AVAILABLE);
		}
		
		if(Globals.ownShipSprite.collidesWith(UpgradeManager.SecondaryWeapon.CollectableSprite, true))
		{
			Globals.soundManager.sfxUpgrade();
			UpgradeManager.SecondaryWeapon.setStatus(Upgrade.AVAILABLE);
		}
		
		
		
		// loop through all enemiesShips
		for(int i=0; i<Globals.MAX_ENEMIES; i++)
		{
			e = EnemyManager.Enemies[i];
			
			if(e != null)
			{				
				// check collision with shield sprite
				if(e.hitPoints >0 && e.collidesWith(UpgradeManager.shieldSprite, true))
				{
					// each side takes the other side's hitpoints as damage
					int hitsEnemy = e.hitPoints; // damage dealt by the enemy
					// Both values are read before either hit is applied, so each side takes the
					// other's pre-collision hitpoints. For example, an enemy with 30 against a
					// shield with 50 takes 50, and the shield takes 30.
					int hitsOwn = UpgradeManager.shieldSprite.hitPoints; // damage dealt by the shield

					// damage both
					e.hit(hitsOwn);
					UpgradeManager.shieldSprite.hit(hitsEnemy);

					// create explosion
					ExplosionManager.weaponExplosion(
							Globals.ownShipSprite.getX() + 
								(Globals.ownShipSprite.getWidth() / 2),
							Globals.ownShipSprite.getY() + 
							(Globals.ownShipSprite.getHeight() / 2)
						);
					
				}
				
				// check collision with ownship sprite
				if(e.hitPoints >0 && e.collidesWith(Globals.ownShipSprite, true))
				{
					// each side takes the other side's hitpoints as damage
					int hitsEnemy = e.hitPoints; // damage dealt by the enemy
					// The hitPoints > 0 test above runs again after the shield collision, so an
					// enemy destroyed by the shield does not also ram the ship in the same frame.
					int hitsOwn = Globals.ownShipSprite.hitPoints; // damage dealt by the ownship

					// damage both
					e.hit(hitsOwn);
					Globals.ownShipSprite.hit(hitsEnemy);

					// create explosion
					ExplosionManager.weaponExplosion(
							Globals.ownShipSprite.getX() + 
								(Globals.ownShipSprite.getWidth() / 2),
							Globals.ownShipSprite.getY() + 
							(Globals.ownShipSprite.getHeight() / 2)
						);
					
				}
									
			}
		}
		
		
		
		
		// loop through all weapons
		for(int i=0; i<Globals.MAX_WEAPONS; i++)
		{
			// Weapon slots may be empty.
			w = WeaponManager.Weapons[i];
			
			if(w != null)
			{

				// check for all enemy weapons if they hit ownship sprite
				if(w.parent instanceof EnemyShip)
				{
					// compare bounds of own sprite and all weapon shots of current weapon
					for(int j=0; j<w.maxShots; j++)
					{
						// collides with shield?
						if(w.shotSprite[j].collidesWith(UpgradeManager.shieldSprite, true))
						{
							// shield hit

							// how many points the shield takes
							int hitsOwn = w.strength; 
							
							// damage shield
							UpgradeManager.shieldSprite.hit(hitsOwn);

							// hide shot from stage
							w.shotSprite[j].setVisible(false);
							
							// create explosion
							ExplosionManager.weaponExplosion(
								w.shotSprite[j].getX(),
								w.shotSprite[j].getY());
						}
						
						// collides with own sprite?
						if(w.shotSprite[j].collidesWith(Globals.ownShipSprite, true))
						{
							// ownship hit

							// how many points the ownship takes
							int hitsOwn = w.strength; 
							
							// damage ownship
							Globals.ownShipSprite.hit(hitsOwn);

							// hide shot from stage
							w.shotSprite[j].setVisible(false);
							
							// create explosion
							ExplosionManager.weaponExplosion(
								w.shotSprite[j].getX(),
								w.shotSprite[j].getY());
						}
					}
					
				}
				
				
				// check for all primary weapons if they hit enemy ships
				if(w.parent instanceof OwnShip)
				{
					// compare bounds of own sprite and all weapon shots of current weapon
					for(int j=0; j<w.maxShots; j++)
					{
						// Check for collision with all enemies
						for(int k=0; k<Globals.MAX_ENEMIES; k++)
						{
							// do the sprites collide?
							e = EnemyManager.Enemies[k];
							
							// A hidden sprite never collides, so once this shot is hidden the
							// remaining enemies skip it. One shot damages at most one enemy per
							// frame. The same holds for a shot that already hit the shield above.
							if(e != null && w.shotSprite[j].collidesWith(e, true))
							{
								// reduce hitpoints
								e.hit(w.strength);

								// hide shot from stage
								w.shotSprite[j].setVisible(false);
								
								// create explosion
								ExplosionManager.weaponExplosion(
									w.shotSprite[j].getX(),
									w.shotSprite[j].getY());
							}
						}						
					}
				}
			}
		}
		
		
		// check current level
		checkLevel();
	}
}
