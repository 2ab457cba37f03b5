package level;

import javax.microedition.lcdui.Image;

/**
 * contains possible shot objects
 * and weapons
 */
public class EnemyShip extends Ship
{
	/**
	 * it is possible to create an indestructible enemy by
	 * making it not able to be destroyed. the ship can
	 * destroy itself or be moved out of bounds in order
	 * to remove it from the level
	 */
	public boolean destroyable = true; 
	
	/**
	 * marks if enemy is already active (= updates
	 * its position)
	 */
	public boolean active = false;
	
	/**
	 * marks if that enemy is one of the final enemies (for
	 * end scene handling)
	 */
	public boolean finalEnemy = false;
	
	/**
	 * Marks the Enemy as outstanding from
	 * the scenery and manager.
	 */
	public boolean invalid = false;
	
	/**
	 * last movement done. repeated when a
	 * firing command is processed
	 */
	private int lastMovement = 0;
	
	/**
	 * Movement script for this enemy ship
	 */
	public MovementScript movement;
	
		
	/**
	 * primary weapon of this ship
	 */
	public Weapon PrimaryWeapon; 
	
	
	/**
	 * secondary weapon of this ship
	 */
	public Weapon SecondaryWeapon; 
	
	
	/**
	 * This constructor leaves movement null. reset() and an active processMovement() dereference
	 * it, so a script must be set before either is called.
	 */
	public EnemyShip(Image image, int frameWidth, int frameHeight)
	{
		super(image,frameWidth,frameHeight);
	}
	
	
	/**
	 * The ship starts invisible, so it neither draws nor collides until it is shown.
	 */
	public EnemyShip(
			Image image, int frameWidth, int frameHeight,
			int speed, int hitPoints,
			boolean destroyable,
			byte[] movement, int points
		)
	{
		// pass arguments to super
		super(image,frameWidth,frameHeight,speed,hitPoints);
		
		// create movement script
		this.movement = new MovementScript(movement); 
		
		// set destroyable
		this.destroyable = destroyable;
		
		// set points
		this.points = points;
		
		// make it invisible at first
		this.setVisible(false);
	}
	
	
	/**
	 * Only drops references; the ship stays in the layer manager.
	 */
	public void free()
	{
		movement = null;
		
		PrimaryWeapon = null;
		SecondaryWeapon = null;
	}
	
	
	/**
	 * resets positions and enemy properties
	 */
	public void reset()
	{
		super.reset();
		
		this.invalid = false;
		// Rewinds the script so the ship replays it from the start. beginRepeat keeps its value.
		this.movement.position = 0;
		this.movement.delay = 0;
		this.movement.readnext = false;
	}
	
	
	/**
	 * sets the primary weapon(-object) to this enemy
	 */
	public void setPrimaryWeapon(Weapon w)
	{
		PrimaryWeapon = w;
	}
	

	/**
	 * sets the secondary weapon(-object) to this enemy
	 */
	public void setSecondaryWeapon(Weapon w)
	{
		SecondaryWeapon = w;
	}
	
	
	/**
	 * Processes the next movement and uses its own x,y
	 * and speed to move itself.
	 */
	public void processMovement()
	{
		// don't process any movement if enemy is not active (= outside scope)
		if(!this.active) return;
		
		
		// get movement byte
		int move = movement.next();

		// process latest movement
		switch(move)
		{
			// left
			case MovementScript.MOVE_LEFT:
				// Moves by speed pixels. Screen y grows downward, so up subtracts and down adds.
				this.setPosition(this.getX() - this.speed , this.getY());
				break;
			
			// up
			case MovementScript.MOVE_UP:
				this.setPosition(this.getX(), this.getY() - this.speed);
				break;
			
			// right
			case MovementScript.MOVE_RIGHT:
				this.setPosition(this.getX() + this.speed , this.getY());
				break;
				
			// down
			case MovementScript.MOVE_DOWN: 
				this.setPosition(this.getX(), this.getY() + this.speed);
				break;
				
			// Fire PrimaryWeapon
			case MovementScript.FIRE_PRIMARY:
				// A missing weapon just skips firing. The ship still repeats its last move so it
				// does not stall while shooting. lastMovement only ever holds a code below 5, so
				// fire codes never repeat each other.
				if(this.PrimaryWeapon != null)
					this.PrimaryWeapon.fire();
				
				// redo last movement
				switch(this.lastMovement)
				{
					// left
					case MovementScript.MOVE_LEFT:
						this.setPosition(this.getX() - this.speed , this.getY());
						break;
					
					// up
					case MovementScript.MOVE_UP:
						this.setPosition(this.getX(), this.getY() - this.speed);
						break;
					
					// right
					case MovementScript.MOVE_RIGHT:
						this.setPosition(this.getX() + this.speed , this.getY());
						break;
						
					// down
					case MovementScript.MOVE_DOWN: 
						this.setPosition(this.getX(), this.getY() + this.speed);
						break;
				}
				
				break;
			
			
			// Fire SecondaryWeapon
			case MovementScript.FIRE_SECONDARY:
				if(this.SecondaryWeapon != null)
					this.SecondaryWeapon.fire();
				
				// redo last movement
				switch(this.lastMovement)
				{
					// left
					case MovementScript.MOVE_LEFT:
						this.setPosition(this.getX() - this.speed , this.getY());
						break;
					
					// up
					case MovementScript.MOVE_UP:
						this.setPosition(this.getX(), this.getY() - this.speed);
						break;
					
					// right
					case MovementScript.MOVE_RIGHT:
						this.setPosition(this.getX() + this.speed , this.getY());
						break;
						
					// down
					case MovementScript.MOVE_DOWN: 
						this.setPosition(this.getX(), this.getY() + this.speed);
						break;
				}
				
				break;
				
				
			// Fire PrimaryWeapon & SecondaryWeapon
			case MovementScript.FIRE_BOTH:
				if(this.PrimaryWeapon != null)
					this.PrimaryWeapon.fire();

				if(this.SecondaryWeapon != null)
					this.SecondaryWeapon.fire();
				
				// redo last movement
				switch(this.lastMovement)
				{
					// left
					case MovementScript.MOVE_LEFT:
						this.setPosition(this.getX() - this.speed , this.getY());
						break;
					
					// up
					case MovementScript.MOVE_UP:
						this.setPosition(this.getX(), this.getY() - this.speed);
						break;
					
					// right
					case MovementScript.MOVE_RIGHT:
						this.setPosition(this.getX() + this.speed , this.getY());
						break;
						
					// down
					case MovementScript.MOVE_DOWN: 
						this.setPosition(this.getX(), this.getY() + this.speed);
						break;
				}
				
				break;

			// Records a repeat point two steps before the script's current position. Codes without
			// a case, such as 5, do nothing this tick.
			case MovementScript.BEGIN_REPEAT:				
				// set repeat position
				movement.beginRepeat = movement.position - 2;
				break;
				
		}
		
		
		// catch last executed move
		if(move < 5)
			lastMovement = move;
	}
	
	
	
	/**
	 * When the enemy ship got hit, reduces the enemy ship's
	 * hitpoints. If hitpoints are finished, enemy ship
	 * disappears.
	 */
	public void hit(int hitPoints)
	{
		// only hittable when ship is active and destroyable
		if(this.active && this.destroyable)
		{
			// Inactive or indestructible ships ignore all damage, including shield and ram hits.
			super.hit(hitPoints);
			
			// sound
			Globals.soundManager.sfxEnemyShot();
			
			// Zero or below destroys the ship. Once it is removed from the manager and hidden, it
			// can no longer collide, so the reward is paid once. Destroying the final enemy ends
			// play and sets explosionAnimation to 0, which starts destroyLevel's count.
			if(super.hitPoints <= 0)
			{
				// Ships flagged invalid when they left the screen are removed without points,
				// explosion or upgrade.
				if(!this.invalid)
				{					
					// sound shot and add points
					if(this.finalEnemy)
					{
						Globals.soundManager.sfxFinalEnemyHit();
					}
					else
					{
						Globals.soundManager.sfxEnemyHit();
					}
					
					// checkLevel reads this total at the end of processCombat.
					Globals.ownShipSprite.points += this.points;
					
					// spawn explosion
					ExplosionManager.shipExplosion(
							this.getX() + (this.getWidth() / 2),
							this.getY() + (this.getHeight() / 2));
					
					// create upgrades
					UpgradeManager.createUpgrade(
							this.getX() + (this.getWidth() / 2),
							this.getY() + (this.getHeight() / 2));
				}
				
							
				// remove enemyship from field
				EnemyManager.remove(this);
				
				// remove enemyship from stage
				this.setVisible(false);
				
				
				// if this is the final enemy, we have a finished level
				if(this.finalEnemy)
				{
					// finish level
					Globals.playing = false;
					
					// reset final enemy reference
					Globals.finalEnemy = null;
					
					// begin level destroy
					Globals.explosionAnimation = 0;
					
					// remove all enemies from stage
					EnemyManager.removeall();
					
				}
			}
		}
	}
}
