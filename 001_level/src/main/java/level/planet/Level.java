/*
 * Defines the planet level as fixed data: enemy images, byte movement patterns, enemy ships built
 * from those images and patterns, enemy weapons attached to those ships, and a flat integer
 * script, all created in the constructor and handed out through getters. The constructor fills the
 * arrays in dependency order, because ships index into Images and Movements and weapons index into
 * Enemies. initializeWeapons builds the two player weapons separately from Globals.ownShipSprite,
 * and initialize adds a spawn offset on top of the shared setup. free drops every reference and
 * frees both player weapons, so it relies on initializeWeapons having run first.
 */
package level.planet;

import javax.microedition.lcdui.Image;

import level.EnemyShip;
import level.Globals;
import level.LevelData;
import level.Weapon;

/**
 * Extends LevelData while also declaring a field named LevelData; in expressions inside this class
 * the bare name means the int array field, not the superclass.
 */
public class Level extends LevelData{

	/**
	 * Returned unchanged by getLevelName.
	 */
	public String levelName = "planet";
	/**
	 * Null until the constructor runs, and null again after free.
	 */
	public Image[] Images = null;
	public byte[][] Movements = null;
	public EnemyShip[] Enemies = null;
	public Weapon[] Weapons = null;
	public int[] LevelData = null;
	/**
	 * Stays null until initializeWeapons runs; free dereferences it, so that call has to come
	 * first.
	 */
	public Weapon SecondaryWeapon = null;
	/**
	 * Built from the same image and owner sprite as SecondaryWeapon; the two differ only in the
	 * second number, 1 here against 3.
	 */
	public Weapon TertiaryWeapon = null;
	
	/**
	 * Initialisiere die Waffen.
	 */
	public void initializeWeapons() {
		// Waffe 1
		SecondaryWeapon = new Weapon("/levelsource/secondary2.png", Globals.ownShipSprite, 5, 3, 5, 6, 3, 0, 3, 7, 16);
			
		// Waffe 2
		TertiaryWeapon = new Weapon("/levelsource/secondary2.png", Globals.ownShipSprite, 5, 1, 5, 6, 3, 0, 3, 7, 16);
	}	
	
	/**
	 * Initialisiere das Level
	 */
	public void initialize() {
		// The shared setup runs first, so if it writes the spawn offset, the assignment below
		// still leaves -75 in place.
		super.initialize();
		
		// Global state, so every later reader of Globals.spawnOffsetY sees -75 while this level is
		// active.
		Globals.spawnOffsetY = -75;
	}
	
	/**
	 * Konstruktor
	 */
	public Level()
	{
		// The size in each file name matches the width and height passed with that image to
		// EnemyShip below, e.g. 28 and 32 for Images[0]. The order here is not the order of the
		// numbers in the names, so Images[5] is the 139x79 picture and Images[7] the 195x140 one.
		Images = new Image[] {
				createImage("/level/planet/PlanetGegner2 28x32.png"),
				createImage("/level/planet/PlanetGegner6 50x10.png"),
				createImage("/level/planet/PlanetGegner4 36x21.png"),
				createImage("/level/planet/PlanetGegner5 62x21.png"),
				createImage("/level/planet/PlanetGegner3 42x26.png"),
				createImage("/level/planet/PlanetGegner7 139x79.png"),
				createImage("/level/planet/PlanetGegner8 45x59.png"),
				createImage("/level/planet/PlanetGegner9 195x140.png")
				};
		
		// The patterns have different lengths (4, 4, 14, 16 and 22 bytes) and are read by
		// EnemyShip. The first two differ only in their second byte, 20 against 50. Any new value
		// must fit the byte range -128 to 127.
		Movements = new byte[][]{	{1,20,6,1}, //Gerade Bewegung 
									{1,50,6,1}, // Gerade kurz
									{4, 5, 8   ,20,0, 50, 8  ,50, 1, 50, 8, 20, 1, 110 }, // S
									{1		,1	,8		,15, 4,   1,  8,   15, 3, 1,8, 15, 4, 1, 8, 15 },
									{1,	20,	9,0,  2,	8,	6, 46, 1 ,5, 8  ,49, 3  ,54, 4,	8,	6, 73, 2,8, 6, 19 }
									};
		// Images and Movements must already be filled, since these entries index into them.
		// Entries come in groups that share image, size, pattern and last number: 0 to 4, 5 to 7,
		// 8 to 10, 12 to 14 and 15 to 17, plus single ships at 11, 18 and 19. Entry 19 is the only
		// one with false and a last value of 0.
		Enemies = new EnemyShip[] {		new EnemyShip(Images[0], 28, 32, 4,  5, true  ,Movements[0], 10), 
										new EnemyShip(Images[0], 28, 32, 4,  5, true, Movements[0], 10),
										new EnemyShip(Images[0], 28, 32, 4,  5, true, Movements[0], 10),
										new EnemyShip(Images[0], 28, 32, 4,  5, true, Movements[0], 10),
										new EnemyShip(Images[0], 28, 32, 4,  5, true, Movements[0], 10),
										new EnemyShip(Images[1], 50, 10, 5, 5, true, Movements[0], 30),
										new EnemyShip(Images[1], 50, 10, 5, 5, true, Movements[0], 30),
										new EnemyShip(Images[1], 50, 10, 5, 5, true, Movements[0], 30),
										new EnemyShip(Images[2], 36, 21, 1, 15,true, Movements[1], 20),
										new EnemyShip(Images[2], 36, 21, 1, 15,true, Movements[1], 20),
										new EnemyShip(Images[2], 36, 21, 1, 15,true, Movements[1], 20),
										new EnemyShip(Images[3], 62, 21, 3, 40, true, Movements[2], 100),
										new EnemyShip(Images[4],42, 26, 2, 15,true, Movements[1], 50),
										new EnemyShip(Images[4],42, 26, 2, 15,true, Movements[1], 50),
										new EnemyShip(Images[4],42, 26, 2, 15,true, Movements[1], 50),
										new EnemyShip(Images[6], 45, 59, 2, 10, true, Movements[0], 70),
										new EnemyShip(Images[6], 45, 59, 2, 10, true, Movements[0], 70),
										new EnemyShip(Images[6], 45, 59, 2, 10, true, Movements[0], 70),
										new EnemyShip(Images[5], 139, 79, 2, 750, true, Movements[4], 600),
										new EnemyShip(Images[7], 195, 140, 2, 100,false, Movements[0], 0)
										};
		// Each weapon takes an owner from Enemies, so that array must be built first. Ships 11 and
		// 18 each get two weapons, and ships 12 to 14 and 19 get none here. The last two numbers
		// repeat the frame size in the sprite file name, e.g. 20 and 14 for the blue plasma shot.
		Weapons = new Weapon[] {		new Weapon("/level/planet/Shot - blue Plasma Scrammble go left - transparent - einmal - Framesize 20 x 14.png", Enemies[0], 10, -2, 0, 4, 1, -20, 0, 20, 14), 
										new Weapon("/level/planet/Shot - blue Plasma Scrammble go left - transparent - einmal - Framesize 20 x 14.png", Enemies[1], 10, -2, 0, 4, 1, -20, 0, 20, 14), 
										new Weapon("/level/planet/Shot - blue Plasma Scrammble go left - transparent - einmal - Framesize 20 x 14.png", Enemies[2], 10, -2, 0, 4, 1, -20, 0, 20, 14),
										new Weapon("/level/planet/Shot - blue Plasma Scrammble go left - transparent - einmal - Framesize 20 x 14.png", Enemies[3], 10, -2, 0, 4, 1, -20, 0, 20, 14), 
										new Weapon("/level/planet/Shot - blue Plasma Scrammble go left - transparent - einmal - Framesize 20 x 14.png", Enemies[4], 10, -2, 0, 4, 1, -20, 0, 20, 14),
										
										new Weapon("/level/planet/Shot - little Rocket3  go left - transparent - nebeneinander - Framesize 25 x 9.PNG", Enemies[5], 10, -7, 0, 4, 10, -25, 0, 25, 9),
										new Weapon("/level/planet/Shot - little Rocket3  go left - transparent - nebeneinander - Framesize 25 x 9.PNG", Enemies[6], 10, -7, 0, 4, 10, -25, 0, 25, 9),
										new Weapon("/level/planet/Shot - little Rocket3  go left - transparent - nebeneinander - Framesize 25 x 9.PNG", Enemies[7], 10, -7, 0, 4, 10, -25, 0, 25, 9),										
										new Weapon("/level/planet/Shot - Plasmaball - red - transparent - einmal - Framesize 4 x 4.png", Enemies[8], 8, -2, -3, 3, 2, -18, -10, 4, 4),
										new Weapon("/level/planet/Shot - Plasmaball - red - transparent - einmal - Framesize 4 x 4.png", Enemies[9], 8, -2, -3, 3, 2, -18, -10, 4, 4),
										new Weapon("/level/planet/Shot - Plasmaball - red - transparent - einmal - Framesize 4 x 4.png", Enemies[10], 8, -2, -3, 3, 2, -18, -10, 4, 4),
										new Weapon("/level/planet/Shot - Laser - blue small - transparent - einmal - Framesize 16 x 3.png", Enemies[11], 8, -5, 0, 4, 2, -31, -3, 16, 3),
										new Weapon("/level/planet/Shot - Laser - blue small - transparent - einmal - Framesize 16 x 3.png", Enemies[11], 8, -5, 0, 4, 2, -31, 3, 16, 3),									
										new Weapon("/level/planet/Shot - Plasmaball - red - transparent - einmal - Framesize 4 x 4.png", Enemies[15], 4, -2, -3, 4, 2, -22, -29, 4, 4),
										new Weapon("/level/planet/Shot - Plasmaball - red - transparent - einmal - Framesize 4 x 4.png", Enemies[16], 4, -2, -3, 4, 2, -22, -29, 4, 4),
										new Weapon("/level/planet/Shot - Plasmaball - red - transparent - einmal - Framesize 4 x 4.png", Enemies[17], 4, -2, -3, 4, 2, -22, -29, 4, 4),	
										// Bossgegner
										new Weapon("/level/planet/Shot - blue Plasma Scrammble go left - transparent - einmal - Framesize 20 x 14.png", Enemies[18], 10, -3, 0, 7, 5, -20, -20, 20,14),
										new Weapon("/level/planet/Shot - Laser - green big - Framesize 33x34.png", Enemies[18], 7, -5, 5, 7, 5, -30, 30, 33, 34)				
									};
		// A flat list that opens with 100 and closes with a single 0, with records in between,
		// each starting with a code. Code 1 records take five ints: the code, an index from 0 to
		// 19 (the index range of Enemies), two coordinates and a last value. Code 6 takes four
		// ints, codes 4 and 9 take two, codes 2 and 3 take seven, and code 5 takes fourteen. The
		// last value of each record never decreases down the list, e.g. 120, 120, 140, 140, 150.
		LevelData = new int[] {			100, 1,0,				240, 144, 	120, 
										
										1,1,					240, 120, 	120,
										1,2,					240, 168, 	140,
										
										1,3,					240, 96, 	140,
										1,4,					240,192, 	150,
										
										1,8,					240,250, 	210,
										1,9,					240,250, 	300,
										
										1,5,					240,64, 	325,
										1,6,					240,74, 	350,
										1,7,					240,84, 	375,
										
										1,5,					240,94, 	400,
										1,6,					240,104, 	425,
										1,7,					240,114, 	480,
										
										// Herdenflug
										1,8, 					240, 250,  485,
										// Reihe
										1,5,					240,110, 	535,
										1,6,					240,110, 	540,
										
										// Herdenflug
										1,9, 					240, 250,  585,
										// Reihe
										1,7,					240,110, 	600,
										
										// Herdenflug
										1,10, 					240, 250,  700,
										
										// Big Enemy									
										1,11,					200, 10,  799,
										
										// Powerups
										6,0,3,					799, // zeit
										6,1,3,					799, // zeit
										6,2,3,					799, // zeit
										6,3,3,					799, // zeit
										6,4,3,					800, // zeit
										
										
										// Powerumps
										1,0,					200, 10, 825,
										1,1,					200, 10, 850,
										1,2,					200, 10, 875,
										1,3,					200, 10, 900,
										1,4,					200, 10, 925,

										
										4,950,
										
										1,5,					240,64, 	970,
										1,6,					240,74, 	990,
										1,7,					240,84, 	1010,
										
										1,5,					240,94, 	1030,
										1,6,					240,104, 	1050,
										1,7,					240,114,	1100,
										
										// Big Enemy									
										1,19,					335, 219,  1150,
										
										1,5,					240,64, 	1160,
										1,6,					240,74, 	1170,
										1,7,					240,84, 	1200,
										
										// Reihe
										5,1201, 7, 12,8, 			1201, 7, 13, 9, 			1201, 7, 14, 10, 			1210,
										
										1,5,					240,64, 	1220,
										1,6,					240,74, 	1230,
										1,7,					240,84, 	1250,
										
										1,12,					240,180, 1300,
										1,13,					240,160, 1325,
										
										// Baum									
										1,19,					335, 219,  1350,
										
										1,5,					240,64, 	1370,
										1,6,					240,74, 	1390,
										1,7,					240,84, 	1400,
										
										1,12,					240,180, 1410,
										1,5,					240,94, 	1430,
										1,6,					240,104, 	1450,
										1,7,					240,114, 	1450,
										
										1,13,					240,160, 1500,
										1,14,					240,190, 1550,
										1,12,					240,180, 1600,
										1,13,					240,160, 1650,
										1,14,					240,190, 1700,
										1,15,					240,260, 1750,
										1,11,					200, 10,  1775,
										1,16,					240,260, 1850,
										1,17,					240,260, 1925,
										1,15,					240,260, 1950,
										
										1,5,					240,94, 	1960,
										1,6,					240,74, 	1970,
										1,7,					240,54, 	2000,
										
										// Big Enemy									
										1,19,					335, 219,  2100,
										
										1,16,					240,260, 	2150,
										1,12,					240,180, 	2175,
										1,17,					240,260, 	2200,
										1,13,					240,160, 	2250,
										1,14,					240,190, 	2260,
										1,15,					240,260, 	2280,										
										1,5,					240,94, 	2290,
										1,6,					240,74, 	2300,
										
										// Reihe
										3,2300, 1, 7,240,54, 			
										2325,
										
										1,16,					240,260, 	2400,
										1,17,					240,260, 	2500,
										
										// Mittlerer Wellengegner
										2,2500, 1, 18,240,145, 
										2500,
										
										// Herdenflug
										9, 					2700,
										
										1,15,					240,260, 	2775,
										1,16,					240,260, 	2850,
										1,17,					240,260, 	2925,										
										1,15,					240,260, 	3000,
										
										// Big Enemy									
										1,19,					335, 219,  3100,
										
										1,16,					240,260, 	3150,
										1,12,					240,180,	3175,
										1,17,					240,260,	3200,
										1,13,					240,160,	3250,
										1,14,					240,190,	3260,
										1,15,					240,260,	3325,
										1,16,					240,260,	3400,
										1,17,					240,260,	3500,	
										
										0};
										}


	/**
	 * Gebe den Levelnamen zurück
	 */
	public String getLevelName()
	{
		// Plain accessor; the name is fixed by the field initializer and never reassigned here.
		return levelName;
	}
	
	/**
	 * Gebe die Waffen zurück
	 */
	public Weapon[] getWeapons()
	{
		// Returns the array itself, not a copy, so a caller that changes it changes this level;
		// after free it returns null.
		return Weapons;
	}
	
	/**
	 * Gebe die Gegner zurück
	 */
	public EnemyShip[] getEnemies()
	{
		// Same array the weapons point into, so replacing entries here does not re-link the
		// existing weapons.
		return Enemies;
	}
	
	/**
	 * Gebe die Leveldaten zurück
	 */
	public int[] getLevelData()
	{
		// The returned array is the live script; after free it is null.
		return LevelData;
	}
	
	/**
	 * Gebe die Bewegungsmuster zurück
	 */
	public byte[][] getMovement()
	{
		// Returns the patterns the ships were built with; after free it is null.
		return Movements;
	}
	
	/**
	 * Gebe die erste Sekundärwaffe zurück
	 */
	public Weapon getSecondaryWeapon()
	{
		// Null before initializeWeapons and after free.
		return SecondaryWeapon;
	}
	
	/**
	 * Gebe die zweite Sekundärwaffe zurück
	 */
	public Weapon getTertiaryWeapon()
	{
		// Null before initializeWeapons and after free.
		return TertiaryWeapon;
	}
	

	/**
	 * Räume auf
	 */
	public void free() {
		// The superclass cleanup runs before this level drops its own references.
		super.free();
		// Clearing these fields leaves the arrays unreachable from this level so the collector can
		// reclaim them.
		Images = null;
		Movements = null;
		Enemies = null;
		Weapons = null;
		LevelData = null;
		// Freed before the reference is cleared, since after that it can no longer be reached;
		// throws NullPointerException if initializeWeapons never ran.
		this.SecondaryWeapon.free();
		SecondaryWeapon = null;
		this.TertiaryWeapon.free();
		TertiaryWeapon = null;
		// Only a request to the virtual machine to collect the arrays and weapons just released;
		// collection is not guaranteed to happen here.
		System.gc();
	}
}
