/*
 * Builds the data for one game level as tables filled once in the constructor: sprite images,
 * movement scripts, enemy templates, their weapons, and a flat integer script of events keyed by
 * level height. The tables link by index and by reference. Each enemy takes an image and a
 * movement row from the earlier tables, each weapon is bound to one enemy object, and the event
 * script names enemies by their position in the enemy array. The getters hand these same arrays to
 * code that works through the LevelData base type. The two player-side weapons are built apart in
 * initializeWeapons, and their getters return null until it has run.
 */
package level.cave;

import javax.microedition.lcdui.Image;

import level.EnemyShip;
import level.Globals;
import level.LevelData;
import level.Weapon;

/**
 * All tables except the secondary and tertiary weapons are complete as soon as the constructor
 * returns.
 */
public class Level extends LevelData
{

    /**
     * Reported by getLevelName; being public, it can be changed by any caller after construction.
     */
    public String				levelName 				= "cave";
    /**
     * Nine slots, 0 to 8; enemy templates pick their sprite by these positions, so reordering the
     * list changes which sprite each enemy shows.
     */
    public Image				[] Images				= null;
    /**
     * Sixteen rows, each holding an even count of values, from 4 values in rows 0, 1, 5 and 6 up
     * to 32 in rows 13 to 15; rows 3, 6, 10 and 12 are not used by any enemy built here.
     */
    public byte					[][] Movements			= null;
    /**
     * Twenty-one templates; the event script names them by index 0 to 20, and slots 0 to 2, 3 to
     * 5, 6 to 8 and 9 to 11 repeat the same arguments as separate objects, so each can be named on
     * its own.
     */
    public EnemyShip			[] Enemies				= null;
    /**
     * Thirty-three weapons; enemies 0 to 5 and 15 to 17 own one each, enemies 6 to 14 and 18 to 20
     * own two each.
     */
    public Weapon				[] Weapons				= null;
    /**
     * Read as a flat stream: the first entry 50, 1, 0, 240, 140 puts enemy 0 at x 240, y 140 at
     * height 50, and the next entry starts at 60. Source line breaks do not follow entry
     * boundaries (the entries at 1199 and the enemy 12 entries at 1930 and 2300 wrap), so one
     * value added or dropped shifts every later entry. Heights are nondecreasing and may repeat,
     * as with the three event 6 entries at 511 carrying 9 and 9, 10 and 9, 11 and 9.
     */
    public int					[] LevelData			= null;

    /**
     * Null until initializeWeapons runs, because the constructor never sets this field or the next
     * one.
     */
    public Weapon				SecondaryWeapon			= null;
    public Weapon				TertiaryWeapon			= null;

    /**
     * Takes whatever Globals.ownShipSprite holds at the moment of the call, which is why it is not
     * part of the constructor; each call replaces both weapons with new objects.
     */
    public void initializeWeapons()
    {
         SecondaryWeapon		= new Weapon("/levelsource/Shot - Fireball - transparent - nebeneinander - Framesize 14 x 12.png", 	Globals.ownShipSprite, 20,  5,  2,  6, 									6, 0, 3, 14, 12);
         // Same arguments as the secondary weapon except the fifth, which is -2 here instead of 2.
         TertiaryWeapon			= new Weapon("/levelsource/Shot - Fireball - transparent - nebeneinander - Framesize 14 x 12.png", 	Globals.ownShipSprite, 20,  5, -2,  6, 									6, 0, 3, 14, 12);
    }

    /**
     * The order of the blocks matters: Enemies index Images and Movements, and Weapons hold
     * references to Enemies, so moving a block above one it reads would index a still-null array
     * and throw a NullPointerException.
     */
    public Level()
    {
        // The trailing comments give each slot's index and role; slots 6 to 8 serve the boss and
        // its two parts used by enemies 18 to 20.
        Images = new Image[]
        {
            createImage("/level/cave/CaveGegner3 28x28.png"),                       /*0*/   /*waterCaveAnimation*/
            createImage("/level/cave/CaveGegner4 28x28.png"),                       /*1*/   /*waterMonsterAnimation*/
            createImage("/level/cave/CaveGegner12-24x24.png"),                      /*2*/   /*fireHeadAnimation*/
            createImage("/level/cave/CaveGegner2 35x26.png"),                       /*3*/   /*waterCloudAnimation*/
            createImage("/level/cave/CaveGegner9 30x50.png"),                       /*4*/   /*onionGraveAnimation*/
            createImage("/level/cave/CaveGegner5 32x26.png"),                       /*5*/   /*blueSnakeAnimation*/

            createImage("/level/cave/Endgegner2(ganz).png"),                        /*6*/   /*bossAnimation*/
            createImage("/level/cave/Endgegner2(Augen-beim-Schus.png"),             /*7*/   /*bossLeftEyeAnimation*/
            createImage("/level/cave/Endgegner2(Mund-beim-Schuss.png"),             /*8*/   /*bossMouthAnimation*/
        };

        // Paired rows are mirror edits of each other: rows 7 and 8 swap the values 2 and 4 at
        // zero-based positions 6 and 12, rows 9 and 10 differ only at position 2, and rows 13 to
        // 15 share one layout that differs only in some of its values.
        Movements = new byte[][]
        {
            /*0*/  /*defaultMovementRight*/                                   { 8, 30, 1, 20													},
            /*1*/  /*defaultMovementLeft*/                                    { 8, 30, 1, 40													},

            /*2*/  /*strangeMovement */                                       { 8,  5, 1, 15, 	8, 30, 2, 15, 	8, 30											},
            /*3*/  /*strangeMovementOpposed */                                { 1, 15, 8, 30, 	4, 20, 8, 30, 													},
            /*4*/  /*strangeMovement2 */                                      { 8,  5, 1, 15, 	8, 30, 4, 15, 	8, 30											},

            /*5*/  /*go down*/                                                { 8,  1, 4, 15													},
            /*6*/  /*go up*/                                                  { 2, 20, 8, 10													},

            /*7*/  /*bossMovementLeft*/                                       { 8, 30, 1, 30, 	8, 30, 2, 20, 	8, 30, 1, 40, 4, 30, 3, 45, 8, 30, 1, 100		},
            /*8*/  /*bossMovementRight*/                                      { 8, 30, 1, 30, 	8, 30, 4, 20, 	8, 30, 1, 40, 2, 30, 3, 45, 8, 30, 1, 100		},

            /*9*/  /*bossMovementReturnLeft*/                                 { 1,  6, 2,  6, 	8, 10											},
            /*10*/ /*bossMovementReturnRight*/                                { 1,  6, 4,  6, 	8, 10											},

            /*11*/ /*zickZackMovement*/                                       { 1, 10, 8,  1,  2, 10, 8,  1,  2, 10, 8,  1,   1, 10, 8,  1,  4, 10,  8,  1,  4, 10, 8, 1 	},
            /*12*/ /*zickZackMovement2*/                                      { 1, 15, 8,  1,  4, 15, 8,  1,  3, 15, 4, 15	 												},

            /*13*/ /*bossMovementSad*/                                        { 1,  5, 0, 15,  8,  5, 8,  5, 	4,  5,  0, 15, 8,  5, 8,  5,  3,  5,  0, 15, 8,  5, 8,  5, 2, 5, 0, 15, 8,  5, 8,  5	},
            /*14*/ /*bossMovementInOut*/                                      { 1,  5, 0,  5,  8, 15, 8,  5, 	4,  5,  0,  5, 8,  5, 8, 15,  3,  5,  0,  5, 8, 15, 8,  5, 2, 5, 0,  5, 8, 15, 8,  5	},
            /*15*/ /*bossMovementShock*/                                      { 1,  5, 0,  0,  8, 20, 8,  5, 	4,  5,  0,  0, 8,  5, 8, 20,  3,  5,  0,  0, 8, 20, 8,  5, 2, 5, 0,  0, 8, 20, 8,  5	},
        };

        // The second and third arguments repeat the size written in the image file name, for
        // example 35 and 26 for Images[3], so a new sprite sheet needs matching numbers here.
        // Slots 19 and 20 are the only ones passing false and a last argument of 0.
        Enemies = new EnemyShip[]
        {
            /*0,*/ new EnemyShip(Images[0],  28,  28, 4,  10, true, Movements[1], 20),		/*CAVE*/
            /*1,*/ new EnemyShip(Images[0],  28,  28, 4,  10, true, Movements[1], 20),
            /*2,*/ new EnemyShip(Images[0],  28,  28, 4,  10, true, Movements[1], 20),
            /*3,*/ new EnemyShip(Images[1],  28,  28, 3,  15, true, Movements[11], 70),
            /*4,*/ new EnemyShip(Images[1],  28,  28, 3,  15, true, Movements[11], 70),
            /*5,*/ new EnemyShip(Images[1],  28,  28, 3,  15, true, Movements[11], 70),
            /*6,*/ new EnemyShip(Images[2],  24,  24, 4,  5, true, Movements[5], 35),
            /*7,*/ new EnemyShip(Images[2],  24,  24, 4,  5, true, Movements[5], 35),
            /*8,*/ new EnemyShip(Images[2],  24,  24, 4,  5, true, Movements[5], 35),
            /*9,*/ new EnemyShip(Images[3],  35,  26, 3,  15, true, Movements[0], 50),
            /*10,*/ new EnemyShip(Images[3],  35,  26, 3,  15, true, Movements[0], 50),
            /*11,*/ new EnemyShip(Images[3],  35,  26, 3,  15, true, Movements[0], 50),
            /*12,*/ new EnemyShip(Images[4],  30,  50, 3,  25, true, Movements[7], 90),
            /*13,*/ new EnemyShip(Images[4],  30,  50, 3,  25, true, Movements[8], 90),
            /*14,*/ new EnemyShip(Images[4],  30,  50, 3,  25, true, Movements[9], 90),
            /*15,*/ new EnemyShip(Images[5],  32,  26, 2,  25, true, Movements[2], 120),
            /*16,*/ new EnemyShip(Images[5],  32,  26, 2,  25, true, Movements[4], 120),
            /*17,*/ new EnemyShip(Images[5],  32,  26, 2,  25, true, Movements[0], 120),
            /*18,*/ new EnemyShip(Images[6], 220, 190, 3, 700, true, Movements[13], 1000),	/*BOSS*/
            /*19,*/ new EnemyShip(Images[7],  46,  30, 3, 150, false, Movements[15], 0),	//bossLeftEye
            /*20,*/ new EnemyShip(Images[8],  61,  62, 3, 150, false, Movements[14], 0),	//bossMouth
        };

        // The owner is passed as an object, not an index, so each weapon is tied to one enemy
        // instance. The paired weapons for enemies 6 to 14 differ in the sign of the ninth
        // argument, for example -9 and 9 for enemy 6. From enemy 9 on, they also differ in the
        // sign of the fifth, for example -1 and 1. For weapons 0 to 26, the last two arguments
        // repeat the size in the file name, as 16 and 7 for weapon 0.
        Weapons = new Weapon[]
        {
            /*0*/  new Weapon("/levelsource/Shot - Standart Laser go left - blue - transparent - einmal - Framesize 16 x 7.png",		Enemies[0], 	13, -4, 0, 3, 												3, -20,  0, 16,  7),
            /*1*/  new Weapon("/levelsource/Shot - Standart Laser go left - blue - transparent - einmal - Framesize 16 x 7.png",		Enemies[1], 	13, -4, 0, 3, 												3, -20,  0, 16,  7),
            /*2*/  new Weapon("/levelsource/Shot - Standart Laser go left - blue - transparent - einmal - Framesize 16 x 7.png",		Enemies[2], 	13, -4, 0, 3, 												3, -20,  0, 16,  7),
            /*3*/  new Weapon("/levelsource/Shot - Plasmablast 3 go left - transparent - einmal - Framesize 18 x 6.png",				Enemies[3], 	10, -2, 0, 5, 												7, -20,  0, 18,  6),
            /*4*/  new Weapon("/levelsource/Shot - Plasmablast 3 go left - transparent - einmal - Framesize 18 x 6.png",				Enemies[4], 	10, -2, 0, 5, 												7, -20,  0, 18,  6),
            /*5*/  new Weapon("/levelsource/Shot - Plasmablast 3 go left - transparent - einmal - Framesize 18 x 6.png",				Enemies[5], 	10, -2, 0, 5, 												7, -20,  0, 18,  6),
            /*6*/  new Weapon("/levelsource/Shot - Laser - blue small - transparent - einmal - Framesize 16 x 3.png",					Enemies[6], 	15, -6, 0, 3, 												7, -20, -9, 16,  3),
            /*7*/  new Weapon("/levelsource/Shot - Laser - blue small - transparent - einmal - Framesize 16 x 3.png",					Enemies[6], 	15, -6, 0, 3, 												7, -20,  9, 16,  3),
            /*8*/  new Weapon("/levelsource/Shot - Laser - blue small - transparent - einmal - Framesize 16 x 3.png",					Enemies[7], 	15, -6, 0, 3, 												7, -20, -9, 16,  3),
            /*9*/  new Weapon("/levelsource/Shot - Laser - blue small - transparent - einmal - Framesize 16 x 3.png",					Enemies[7], 	15, -6, 0, 3, 												7, -20,  9, 16,  3),
            /*10*/ new Weapon("/levelsource/Shot - Laser - blue small - transparent - einmal - Framesize 16 x 3.png",					Enemies[8], 	15, -6, 0, 3, 												7, -20, -9, 16,  3),
            /*11*/ new Weapon("/levelsource/Shot - Laser - blue small - transparent - einmal - Framesize 16 x 3.png",					Enemies[8], 	15, -6, 0, 3, 												7, -20,  9, 16,  3),
            /*12*/ new Weapon("/levelsource/Shot - Standart Laser - red small - transparent - einmal - Framesize 16 x 5.png",			Enemies[9], 	15, -3, -1, 5, 												5, -20, -10, 16, 5),
            /*13*/ new Weapon("/levelsource/Shot - Standart Laser - red small - transparent - einmal - Framesize 16 x 5.png",			Enemies[9], 	15, -3,  1, 5, 												5, -20,  10, 16, 5),
            /*14*/ new Weapon("/levelsource/Shot - Standart Laser - red small - transparent - einmal - Framesize 16 x 5.png",			Enemies[10],	15, -3, -5, 5, 												5, -20, -10, 16, 5),
            /*15*/ new Weapon("/levelsource/Shot - Standart Laser - red small - transparent - einmal - Framesize 16 x 5.png",			Enemies[10],	15, -3,  5, 5, 												5, -20,  10, 16, 5),
            /*16*/ new Weapon("/levelsource/Shot - Standart Laser - red small - transparent - einmal - Framesize 16 x 5.png",			Enemies[11],	15, -3, -1, 5, 												5, -20, -10, 16, 5),
            /*17*/ new Weapon("/levelsource/Shot - Standart Laser - red small - transparent - einmal - Framesize 16 x 5.png",			Enemies[11],	15, -3,  1, 5, 												5, -20,  10, 16, 5),
            /*18*/ new Weapon("/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png",					Enemies[12], 	15, -2, -2, 5, 												8, -16, -20, 15, 15),
            /*19*/ new Weapon("/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png",					Enemies[12], 	15, -2,  2, 5, 												8, -16,  20, 15, 15),
            /*20*/ new Weapon("/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png",					Enemies[13], 	15, -2, -2, 5, 												8, -16, -20, 15, 15),
            /*21*/ new Weapon("/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png",					Enemies[13], 	15, -2,  2, 5, 												8, -16,  20, 15, 15),
            /*22*/ new Weapon("/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png",					Enemies[14], 	15, -2, -2, 5, 												8, -16, -20, 15, 15),
            /*23*/ new Weapon("/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png",					Enemies[14], 	15, -2,  2, 5, 												8, -16,  20, 15, 15),
            /*24*/ new Weapon("/levelsource/Shot - Drehendes Auge - transparent - nebeneinander - Framesize 17 x 18.png",				Enemies[15], 	35, -5, 0, 5, 												12, -20, 0, 17, 18),
            /*25*/ new Weapon("/levelsource/Shot - Drehendes Auge - transparent - nebeneinander - Framesize 17 x 18.png",				Enemies[16], 	35, -5, 0, 5, 												12, -20, 0, 17, 18),
            /*26*/ new Weapon("/levelsource/Shot - Drehendes Auge - transparent - nebeneinander - Framesize 17 x 18.png",				Enemies[17], 	35, -5, 0, 5, 												12, -20, 0, 17, 18),
            /*27*/ new Weapon("/levelsource/Endgegner2(blast).png",																		Enemies[18], 	35, -5, 0, 5, 												12, -110, -65, 28, 24),
            /*28*/ new Weapon("/levelsource/Endgegner2(blast).png",																		Enemies[18], 	35, -5, 0, 5, 												12, -110,  75, 28, 24),
            /*29*/ new Weapon("/levelsource/Endgegner2(blast).png",																		Enemies[19], 	35, -5, -2, 5, 												12, -70, -65, 28, 24),
            /*30*/ new Weapon("/levelsource/Endgegner2(blast).png",																		Enemies[20], 	35, -5,  2, 5, 												12, -70,  75, 28, 24),
            /*31*/ new Weapon("/levelsource/Endgegner2-shot-(double).png",																Enemies[19], 	35, -5,  2, 5, 												12, -30,   0, 46, 16),
            /*32*/ new Weapon("/levelsource/Endgegner2-shot-(double).png",																Enemies[20], 	35, -5, -2, 5, 												12, -30,   0, 46, 16),
        };

        /*Each entry starts with the level height at which it occurs and an event code.
         *  Event 1 is followed by enemy index, x and y,
         *  event 6 by two further values,
         *  events 2 to 5 by nothing; event 0 ends the list.*/
        LevelData = new int[]
        {
            50,  1, /*  waterCaveAnimation    */    0, 240,   140,  60,   1,   1, 240,   105,   60,   1,   2, 240,   175,  150,   1,
             9, 240,   200,
            150,   1,  11, 240,    80,  160,   1,  10, 240,   140,
            290,   1,   0, 240,    50,  300,   1,   1, 240,    70,  310,   1,   2, 240,    90,
            311,   1,   3, 240,   150,
            320,   1,   4, 240,   245,  430,   1,   6, 210,    20,  470,   1,   7, 210,    20,  510,   1,   8, 210,    20,
            511,   6,   9,   9,  511,    6,   10, 9,  511,   6,   11, 9,

            550,  1,   9, 240,    170,
            570,  1,   10, 240,    200,
            590,  1,   11, 240,   230,
            596,  6,   0,  0,  596,    6,   1,  0, 596,    6,   2,  0,
            596,  6,   12,  0,

            680,   1,  15, 240,   130,
            680,   1,  16, 240,   165,  710,   1,  12, 240,   140,
            800,   1,   0, 240,   100,   820,   1,   1, 240,   120,  840,   1,   2, 240,   140,  850,   4,
            900,   1,   3, 240,    90,   900,   1,   4, 240,   240,  920,   1,  17, 240,   140,
            1000,  1,   0, 240,    90,  1000,  1,   1, 240,   190,  1030,  1,   2, 240,   140,  1050,  5,
            1080,  1,  12, 240,   140,  1120,  1,   3, 240,    70,  1120,  1,   4, 240,   200,  1199,  6,
            6,  12,  1199,  6,   7,  12,  1199,  6,   8, 12,
            1200,  1,   6, 210,    12,  1230,  1,   7, 210,    12,  1260,  1,   8, 210,    12,

            1320,   1,  0, 240,    20,
            1340,   1,  1, 240,    50,  1360,  1,   2, 240,    80,  1440,  1,  12, 230,   230,  1440,  1,  13, 230,   50,
            1460,   1,  17, 240,   140,
            1550,   1,  9, 240,    170,
            1570,   1,  10, 240,   200,
            1590,   1,  11, 240,   230,
            1650,   1,  0, 240,   220,  1670,  1,   1, 240,   240,  1690,  1,   2, 240,   260,
            1750,   1,  3, 240,   150,  1810,  1,   4, 240,   200,  1870,  1,   5, 240,   250,  1930,  1,  12,
            230,   240,
            1930,   1,  14, 230,   140,  1930,  1,  13, 230,   40,

            2150,   1,  6, 210,    12,  2170,  1,   3, 240,   150,  2190,  1,  15, 240,   150,  2190,  1,   4, 240,   170,
            2210,   1,  7, 210,    12,  2210,  1,   16, 240,   200,
            2210,   1,  8, 210,    12,  2220,  1,   17, 240,   250,  2220,  1,   5, 240,   220,  2300,  1,  12,
            230,   240,
            2300,   1,  14, 230,   140,  2300,  1,  13, 230,   40,

            2400,   1,  9, 240,   170,
            2430,   1,  10, 240,   200,
            2460,   1,  11, 240,   230,

            2800, 3,

            2950,  2,
            3000,  1,  19, 230,   125,  3000,  1,  20, 232,   173,  3000,  1,  18, 240,    145,
            5000,  0, //Done!!!
        };
    }

    /**
     * Reports the public field as it is now, not necessarily "cave" if a caller has replaced it.
     */
    @Override
    public String getLevelName()
    {
        return levelName;
    }

    @Override
    public Weapon[] getWeapons()
    {
        // Hands out the constructor's own array, not a copy, so setting an element through it
        // changes the weapon table for every later caller.
        return Weapons;
    }

    @Override
    public EnemyShip[] getEnemies()
    {
        // Same live array as the field; the event script's enemy indices refer to positions in
        // this array, so reordering it changes which enemy each event spawns.
        return Enemies;
    }

    @Override
    public int[] getLevelData()
    {
        // A reader must step through entry by entry, since an entry's length depends on its event
        // code, and it must stop at the final 5000, 0 entry.
        return LevelData;
    }

    @Override
    public byte[][] getMovement()
    {
        // Returns the rows the enemies were built from; these are the same row objects passed to
        // the EnemyShip constructors above.
        return Movements;
    }

    @Override
    public Weapon getSecondaryWeapon()
    {
        // Returns null unless initializeWeapons has been called on this object.
        return SecondaryWeapon;
    }

    @Override
    public Weapon getTertiaryWeapon()
    {
        // Like the secondary weapon, this is null until initializeWeapons has run, and a later
        // call returns a different object.
        return TertiaryWeapon;
    }
}
