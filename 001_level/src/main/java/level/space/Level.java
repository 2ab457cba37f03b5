/*
 * Builds the fixed content of one level in memory and hands each piece out through getters. That
 * content is a table of byte movement sequences, the enemy images, a list of enemy ships, a flat
 * integer wave list and the weapons owned by particular enemies. The constructor fills these in
 * dependency order, because each enemy takes an image and a movement array by index and each
 * weapon takes an enemy by index. The two extra weapons bound to the player's ship stay null after
 * construction and are only created by a separate later call to initializeWeapons. Getters return
 * the live arrays and objects, so every caller shares them with this instance.
 */
package level.space;

import javax.microedition.lcdui.Image;

import level.EnemyShip;
import level.Globals;
import level.LevelData;
import level.Weapon;

/**
 * Supplies the data for the level named "space"; createImage, used in the constructor, comes from
 * the superclass. The field named LevelData has the same name as the superclass, and where that
 * bare name is assigned or returned in this class it means the field.
 */
public class Level extends LevelData {

	/**
	 * levelname
	 */
	public String levelName = "space";

	/**
	 * Eleven images loaded in the constructor. Enemies pick them by position, so the index
	 * comments 0 to 10 must stay aligned with every Images[n] in the Enemies list, and inserting
	 * an image shifts all later references.
	 */
	public Image[] Images = null;
	/**
	 * Fifteen byte arrays, filled first because Enemies are built with Movements[n]. Several
	 * enemies are handed the same array object rather than separate copies: Enemies 0 to 2 all get
	 * Movements[0], and 31 and 32 both get Movements[13]. Lengths vary, from 2 bytes at index 11
	 * up to 28 at index 13.
	 */
	public byte[][] Movements = null;
	/**
	 * Thirty-three ships, built after Images and Movements because they index both. In each call
	 * the two numbers after the image equal the pixel size written in that image's path; for
	 * example Images[4] is "18x31" and gets 18, 31. Replacing an image file therefore means
	 * updating those two numbers too. Only entry 32 passes false for the boolean argument. Weapons
	 * index this array, so reordering it changes which ship owns which weapon.
	 */
	public EnemyShip[] Enemies = null;
	/**
	 * Twenty-seven weapons, each bound to one entry of Enemies, so this array must be built last.
	 * Some enemies own two weapons (Enemies 10, 14, 15, 20, 21 and 31), and each pair differs in
	 * only a few arguments. For example, weapons 6 and 7 differ only in -1 versus 1 and -6 versus
	 * 6. The last two arguments repeat the frame size written in the shot image path, as 16, 5 for
	 * "Framesize 16 x 5".
	 */
	public Weapon[] Weapons = null;
	/**
	 * Flat int list of wave data, ending with a 0. Values are read by position rather than by key,
	 * so inserting or deleting a single number shifts every value after it.
	 */
	public int[] LevelData = null;
	/**
	 * Both extra weapons stay null after the constructor runs; only initializeWeapons assigns
	 * them.
	 */
	public Weapon SecondaryWeapon = null;
	public Weapon TertiaryWeapon = null;

	/**
	 * Secindary Weapons have to be initialized after the ownShipSprite have
	 * been given to Globals. Each Level has diffrent secandary weapons
	 */
	public void initializeWeapons() {
		// Reads Globals.ownShipSprite at the moment of the call, so both weapons get whatever that
		// field holds then. Calling this method again replaces both weapons with new objects.
		SecondaryWeapon = new Weapon(
				"/levelsource/Shot - Plasmablast blue go down - transparent - nebeneinander - Framesize 31 x 24.png",
				Globals.ownShipSprite, 10, 2, 5, 6, 4, -10, 3, 31, 24);
		// Same arguments as the secondary weapon except for the image path and the third numeric
		// argument, which is -5 instead of 5.
		TertiaryWeapon = new Weapon(
				"/levelsource/Shot - Plasmablast blue go up - transparent - nebeneinander - Framesize 31 x 24.png",
				Globals.ownShipSprite, 10, 2, -5, 6, 4, -10, 3, 31, 24);
	}

	/**
	 * Constructor for the specific Level data.
	 */
	public Level() {

		/**
		 * Filling the Movements array
		 */
		Movements = new byte[][] {

				// 0
				{ 1, 10, 8, 15, 2, 20, 1, 10, 8, 15, 2, 20, 1, 10, 8, 15, 1,
						50 },

				// 1
				{ 1, 15, 8, 15, 4, 20, 1, 15, 8, 15, 4, 20, 1, 15, 8, 15, 1,
						50 },

				// 2
				{ 1, 1, 4, 1 },

				// 3
				{ 1, 20, 6, 1, 0, 20, 7, 1 },

				// 4
				{ 1, 3, 2, 1 },

				// 5
				{ 1, 20, 8, 1, 2, 40, 8, 1, 0, 20, 1, 20, 8, 1, 1, 20, 8, 1,
						1, 100 },

				// 6
				{ 1, 20, 8, 1, 2, 20, 8, 1, 1, 20, 8, 1, 1, 20, 8, 1, 1, 100 },

				// 7
				{ 1, 20, 8, 1 },

				// 8
				{ 1, 45, 8, 15, 2, 20, 8, 15, 3, 15, 8, 15, 4, 30 },

				// 9
				{ 1, 10, 8, 15, 4, 17, 8, 10, 4, 17, 8, 10, 1, 10, 8, 10, 2,
						5, 8, 50 },

				// 10
				{ 1, 30, 3, 1, 8, 15 },

				// 11
				{ 1, 2 },

				// 12
				{ 4, 25, 8, 25, 1, 25, 8, 25, 1, 25, 8, 25, 1, 25, 8, 25, 1,
						25 },

				// 13
				{ 1, 10, 9, 0, 1, 10, 8, 5, 3, 10, 8, 5, 4, 20, 8, 5, 1, 10,
						8, 5, 3, 10, 8, 5, 2, 20, 8, 5 },

				// 14
				{ 1, 10, 9, 0, 1, 10, 8, 1, 3, 10, 8, 1, 4, 20, 1, 10, 8, 1,
						3, 10, 8, 1, 2, 20 } };

		/**
		 * Filling the Images array with the needed images
		 */
		Images = new Image[] {
				createImage("/level/space/spacegegner1 29x58.png"), // 0
				createImage("/level/space/spacegegner2 15x19.png"), // 1
				createImage("/level/space/spacegegner3 30x20.png"), // 2
				createImage("/level/space/spacegegner4 33x41.png"), // 3
				createImage("/level/space/spacegegner5 18x31.png"), // 4
				createImage("/level/space/meteor 27x27.png"), // 5
				createImage("/level/space/meteor2 17x17.png"), // 6
				createImage("/level/space/spacegegner6 16x14.png"), // 7
				createImage("/level/space/endgegner 218x215.png"), // 8
				createImage("/level/space/endgegner-67x80.png"), // 9
				createImage("/level/space/endgegnerarm-131x48.png"), // 10

		};

		/**
		 * Filling the Enemies array with the needed Enemys parameters
		 */
		Enemies = new EnemyShip[] {
				// 0
				new EnemyShip(Images[4], 18, 31, 2, 10, true, Movements[0], 35),
				// 1
				new EnemyShip(Images[4], 18, 31, 2, 10, true, Movements[0], 35),
				// 2
				new EnemyShip(Images[4], 18, 31, 2, 10, true, Movements[0], 35),
				// 3
				new EnemyShip(Images[4], 18, 31, 2, 10, true, Movements[1], 35),
				// 4
				new EnemyShip(Images[4], 18, 31, 2, 10, true, Movements[1], 35),
				// 5
				new EnemyShip(Images[4], 18, 31, 2, 10, true, Movements[1], 35),
				// 6
				new EnemyShip(Images[5], 27, 27, 4, 15, true, Movements[2], 10),
				// 7
				new EnemyShip(Images[5], 27, 27, 4, 15, true, Movements[2], 10),
				// 8
				new EnemyShip(Images[5], 27, 27, 4, 15, true, Movements[2], 10),
				// 9
				new EnemyShip(Images[5], 27, 27, 4, 15, true, Movements[2], 10),
				// 10
				new EnemyShip(Images[3], 33, 41, 2, 25, true, Movements[3], 100),
				// 11
				new EnemyShip(Images[1], 15, 19, 3, 10, true, Movements[5], 45),
				// 12
				new EnemyShip(Images[1], 15, 19, 3, 10, true, Movements[6], 45),
				// 13
				new EnemyShip(Images[1], 15, 19, 3, 10, true, Movements[7], 45),
				// 14
				new EnemyShip(Images[0], 29, 58, 1, 40, true, Movements[8], 120),
				// 15
				new EnemyShip(Images[0], 29, 58, 1, 40, true, Movements[8], 120),
				// 16
				new EnemyShip(Images[7], 16, 14, 3, 5, true, Movements[9], 20),
				// 17
				new EnemyShip(Images[7], 16, 14, 3, 5, true, Movements[9], 20),
				// 18
				new EnemyShip(Images[7], 16, 14, 3, 5, true, Movements[9], 20),
				// 19
				new EnemyShip(Images[7], 16, 14, 3, 5, true, Movements[9], 20),
				// 20
				new EnemyShip(Images[3], 33, 41, 2, 25, true, Movements[10],
						100),
				// 21
				new EnemyShip(Images[3], 33, 41, 2, 25, true, Movements[10],
						100),
				// 22
				new EnemyShip(Images[6], 17, 17, 2, 22, true, Movements[11],
						15),
				// 23
				new EnemyShip(Images[6], 17, 17, 2, 22, true, Movements[11],
						15),
				// 24
				new EnemyShip(Images[6], 17, 17, 2, 22, true, Movements[11],
						15),
				// 25
				new EnemyShip(Images[6], 17, 17, 2, 22, true, Movements[11],
						15),
				// 26
				new EnemyShip(Images[6], 17, 17, 2, 22, true, Movements[11],
						15),
				// 27
				new EnemyShip(Images[6], 17, 17, 2, 22, true, Movements[11],
						15),
				// 28
				new EnemyShip(Images[6], 17, 17, 2, 22, true, Movements[11],
						15),
				// 29
				new EnemyShip(Images[7], 16, 14, 3, 5, true, Movements[12], 20),
				// 30
				new EnemyShip(Images[10], 131, 48, 6, 200, true, Movements[14],
						150),
				// 31
				new EnemyShip(Images[8], 218, 215, 3, 200, true, Movements[13],
						350),
				// 32
				new EnemyShip(Images[9], 67, 80, 3, 200, false, Movements[13],
						500), };

		/**
		 * Filling the LevelData array with the needed Wave data
		 */
		LevelData = new int[] { 50, 1, 0, 240, 120, 50, 1, 1, 240, 170, 50, 1, 2,
				240, 220, 200, 1, 3, 240, 50, 200, 1, 4, 240, 100, 200, 1, 5,
				240, 150, 400, 1, 6, 200, 0, 430, 1, 7, 240, 20, 460, 1, 8,
				240, 50, 480, 1, 9, 240, 100, 570, 6, 0, 0, 570, 6, 1, 1, 580,
				1, 0, 240, 120, 580, 1, 1, 240, 180, 580, 1, 10, 240, 150, 820,
				6, 6, 4, 820, 6, 7, 4, 820, 6, 8, 4, 820, 6, 9, 4, 830, 1, 6,
				240, 230, 840, 1, 7, 240, 190, 850, 1, 8, 240, 150, 860, 1, 9,
				240, 110, 950, 1, 11, 240, 240, 980, 1, 12, 240, 240, 1000, 1,
				13, 240, 240, 1230, 1, 14, 240, 100, 1230, 1, 15, 240, 200,
				1520, 6, 11, 13, 1530, 1, 0, 240, 170, 1530, 1, 11, 240, 160,
				1530, 1, 1, 240, 110, 1600, 1, 16, 240, 30, 1610, 1, 17, 240,
				50, 1620, 1, 18, 240, 70, 1630, 1, 19, 240, 90, 1840, 6, 10, 10,
				1850, 1, 20, 240, 90, 1880, 1, 10, 240, 140, 1910, 1, 21, 240,
				190, 2001, 1, 22, 240, 150, 2022, 1, 23, 240, 175, 2033, 1, 24,
				240, 80, 2044, 1, 25, 240, 248, 2058, 1, 26, 240, 195, 2068, 1,
				27, 240, 36, 2075, 1, 28, 240, 210, 2120, 6, 16, 12, 2120, 6, 17,
				12, 2120, 6, 18, 12, 2120, 6, 19, 12, 2150, 1, 16, 224, 20, 2170,
				1, 17, 224, 45, 2190, 1, 18, 224, 70, 2210, 1, 19, 224, 95, 2230,
				1, 29, 224, 120, 2300, 6, 14, 1, 2300, 6, 15, 0, 2300, 6, 11, 13,
				2300, 6, 12, 13, 2310, 1, 14, 224, 40, 2310, 1, 15, 224, 240,
				2315, 1, 11, 224, 130, 2315, 1, 12, 224, 160, 2450, 6, 0, 0,
				2450, 6, 1, 0, 2450, 6, 2, 0, 2450, 6, 3, 1, 2450, 6, 4, 1, 2450,
				6, 5, 1, 2460, 1, 0, 240, 120, 2460, 1, 1, 240, 170, 2460, 1, 2,
				240, 220, 2460, 1, 3, 240, 50, 2460, 1, 4, 240, 100, 2460, 1, 5,
				240, 150, 2600, 6, 16, 10, 2600, 6, 14, 10, 2600, 6, 10, 10,
				2600, 6, 11, 10, 2610, 1, 16, 240, 40, 2610, 1, 14, 240, 100,
				2610, 1, 10, 240, 180, 2610, 1, 11, 240, 240, 2850, 3, 3050, 2,
				3050, 1, 30, 280, 100, 3050, 1, 32, 241, 105, 3050, 1, 31, 245,
				95, 3050, 0, };

		/**
		 * Filling the Weapons array with the needed info.
		 */
		Weapons = new Weapon[] {
				// 0
				new Weapon(
						"/levelsource/Shot - Standart Laser - blue small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[0],
						12, -5, 0, 5, 6, -7, 0, 16, 5),
				// 1
				new Weapon(
						"/levelsource/Shot - Standart Laser - blue small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[1],
						12, -5, 0, 5, 6, -7, 0, 16, 5),
				// 2
				new Weapon(
						"/levelsource/Shot - Standart Laser - blue small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[2],
						12, -5, 0, 5, 6, -7, 0, 16, 5),
				// 3
				new Weapon(
						"/levelsource/Shot - Standart Laser - blue small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[3],
						12, -5, 0, 5, 6, -7, 0, 16, 5),
				// 4
				new Weapon(
						"/levelsource/Shot - Standart Laser - blue small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[4],
						12, -5, 0, 5, 6, -7, 0, 16, 5),
				// 5
				new Weapon(
						"/levelsource/Shot - Standart Laser - blue small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[5],
						12, -5, 0, 5, 6, -7, 0, 16, 5),
				// 6
				new Weapon(
						"/levelsource/Shot - Standart Laser - red small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[10],
						12, -4, -1, 3, 6, -14, -6, 16, 5),
				// 7
				new Weapon(
						"/levelsource/Shot - Standart Laser - red small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[10],
						12, -4, 1, 3, 6, -14, 6, 16, 5),
				// 8
				new Weapon(
						"/levelsource/Shot - Plasmaball - transparent - einmal - Framesize 8 x 8.png",
						Enemies[11], 7, -5, 0, 5, 6, -3, 0, 8, 8),
				// 9
				new Weapon(
						"/levelsource/Shot - Plasmaball - transparent - einmal - Framesize 8 x 8.png",
						Enemies[12], 7, -5, 0, 5, 6, -3, 0, 8, 8),
				// 10
				new Weapon(
						"/levelsource/Shot - Plasmaball - transparent - einmal - Framesize 8 x 8.png",
						Enemies[13], 7, -5, 0, 5, 6, -3, 0, 8, 8),
				// 11
				new Weapon(
						"/levelsource/Shot - Icyball - transparent - nebeneinander - Framesize 15 x 15.png",
						Enemies[14], 25, -3, -1, 3, 5, -11, -7, 15, 15),
				// 12
				new Weapon(
						"/levelsource/Shot - Icyball - transparent - nebeneinander - Framesize 15 x 15.png",
						Enemies[14], 25, -3, 2, 3, 5, -11, 7, 15, 15),
				// 13
				new Weapon(
						"/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png",
						Enemies[15], 25, -3, -2, 3, 5, -11, -7, 15, 15),
				// 14
				new Weapon(
						"/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png",
						Enemies[15], 25, -3, 1, 3, 5, -11, 7, 15, 15),
				// 15
				new Weapon(
						"/levelsource/Shot - Laser - blue very small - transparent - einmal - Framesize 6 x 3.png",
						Enemies[16], 6, -5, 0, 6, 3, -7, 0, 6, 3),
				// 16
				new Weapon(
						"/levelsource/Shot - Laser - blue very small - transparent - einmal - Framesize 6 x 3.png",
						Enemies[17], 6, -5, 0, 6, 3, -7, 0, 6, 3),
				// 17
				new Weapon(
						"/levelsource/Shot - Laser - blue very small - transparent - einmal - Framesize 6 x 3.png",
						Enemies[18], 6, -5, 0, 6, 3, -7, 0, 6, 3),
				// 18
				new Weapon(
						"/levelsource/Shot - Laser - blue very small - transparent - einmal - Framesize 6 x 3.png",
						Enemies[19], 6, -5, 0, 6, 3, -7, 0, 6, 3),
				// 19
				new Weapon(
						"/levelsource/Shot - Standart Laser - blue small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[20],
						12, -4, 0, 3, 6, -14, -6, 16, 5),
				// 20
				new Weapon(
						"/levelsource/Shot - Standart Laser - blue small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[20],
						12, -4, 0, 3, 6, -14, 6, 16, 5),
				// 21
				new Weapon(
						"/levelsource/Shot - Standart Laser - blue small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[21],
						12, -4, 0, 3, 6, -14, -6, 16, 5),
				// 22
				new Weapon(
						"/levelsource/Shot - Standart Laser - blue small - transparent - einmal - Framesize 16 x 5.png",
						Enemies[21],
						12, -4, 0, 3, 6, -14, 6, 16, 5),
				// 23
				new Weapon(
						"/levelsource/Shot - Laser - blue very small - transparent - einmal - Framesize 6 x 3.png",
						Enemies[29], 6, -5, 0, 6, 3, -7, 0, 6, 3),
				// 24
				new Weapon(
						"/levelsource/schussendgegnerspace2-60x24.png",
						Enemies[30], 30, -4, 0, 4, 1, -14, -6, 60, 24),
				// 25
				new Weapon(
						"/levelsource/schussendgegnerspace 16x14.png",
						Enemies[31], 10, -4, 3, 4, 5, -14, -6, 16, 14),
				// 26
				new Weapon(
						"/levelsource/schussendgegnerspace 16x14.png",
						Enemies[31], 10, -4, -3, 4, 5, -14, -6, 16, 14), };

	}

	/**
	 * Returns the public levelName field, which is "space" unless a caller has reassigned it.
	 */
	public String getLevelName() {
		// The value comes straight from the field, so any reassignment of levelName shows up here.
		return levelName;
	}

	/**
	 * Returns the array itself rather than a copy, so a caller that replaces an element changes
	 * what every later caller sees.
	 */
	public Weapon[] getWeapons() {
		return Weapons;
	}

	/**
	 * Returns the shared Enemies array, whose order is what Weapons and the index comments rely
	 * on.
	 */
	public EnemyShip[] getEnemies() {
		return Enemies;
	}

	/**
	 * Returns the shared wave list; changing one value in the returned array changes it for this
	 * level object too.
	 */
	public int[] getLevelData() {
		return LevelData;
	}

	/**
	 * Returns the full movement table, including the arrays that several enemies hold by
	 * reference.
	 */
	public byte[][] getMovement() {
		return Movements;
	}

	/**
	 * Returns null until initializeWeapons has run at least once.
	 */
	public Weapon getSecondaryWeapon() {
		return SecondaryWeapon;
	}

	/**
	 * Returns null until initializeWeapons has run; after that it returns the weapon built with -5
	 * in place of 5.
	 */
	public Weapon getTertiaryWeapon() {
		return TertiaryWeapon;
	}
}
