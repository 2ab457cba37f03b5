package level.water;

import javax.microedition.lcdui.Image;

import level.EnemyShip;
import level.Globals;
import level.LevelData;
import level.Weapon;

/**
 * Hold information about the water level.
 * When the water level is loaded the Images, Enemies, Weapons and Movement Patterns arrays are initialized
 * The name of the map is also stored
 * Secondary and Tertiary weapons belong to the own ship and are created in initializeWeapons()
 */
public class Level extends LevelData{

    //The name of the level
    public String levelName = "water";
    
    //the images that are necessary for the level
    public Image[] Images = null;
    
    //the movement patterns for the enemies
    public byte[][] Movements = null;
    
    //all the enemies of the level
    public EnemyShip[] Enemies = null;
    
    //all the weapon types of the level
    public Weapon[] Weapons = null;
    
    //the level data
    public int[] LevelData = null;
    
    //the secondary weapon of the own ship
    public Weapon SecondaryWeapon = null;
    
    //the tertiary weapon of the own ship
    public Weapon TertiaryWeapon = null;
    
    /**
     * Prepare the secondary and tertiary weapons of the own ship
     */
    public void initializeWeapons(){
         // The secondary weapon passes Globals.ownShipSprite as it is when this method runs, so
         // call it only after that sprite exists. Its last two arguments, 13 and 11, match the
         // "Framesize 13 x 11" in the file name. Keep them equal to the frame size in any
         // replacement image.
         SecondaryWeapon = new Weapon("/levelsource/Shot - Torpedo - transparent go down - einmal - Framesize 13 x 11.png",
                Globals.ownShipSprite, 30  ,5 ,1, 6, 7, -10, 3, 13, 11);
         
         // This call has the same arguments as the secondary weapon except the fifth, -1 instead
         // of 1, and the "go up" image instead of "go down". Both fields stay null until
         // initializeWeapons runs, because the constructor never calls it.
         TertiaryWeapon = new Weapon("/levelsource/Shot - Torpedo - transparent go up - einmal - Framesize 13 x 11.png",
                Globals.ownShipSprite, 30  ,5,-1,6, 7, -10, 3, 13, 11);
    }
    
    /**
     * creates the new water level data
     */
    public Level(){
        //==========================
        //....Load images:
        //==========================

        Images = new Image[10];
        // The load order fixes each image's index, and the enemies below pick images by that
        // number, for example Images[2] for the electric jellyfish. Ten loads fill the ten slots
        // exactly, so an eleventh load without enlarging the array throws
        // ArrayIndexOutOfBoundsException.
        int currentImage = 0;
        
        //fish
        Images[currentImage++] = createImage("/level/water/seagegner1 39x38.png");
        
        //gross fish
        Images[currentImage++] = createImage("/level/water/seagegner2 58x17.png");
        
        //electric jellyfish
        Images[currentImage++] = createImage("/level/water/seagegner3 24x22.png");
        
        //jellyfish
        Images[currentImage++] = createImage("/level/water/seagegner4 14x18.png");
        
        //baby fish
        Images[currentImage++] = createImage("/level/water/seagegner5 47x17.png");
        
        //anglerfish
        Images[currentImage++] = createImage("/level/water/seagegner6 41x24.png");
        
        //Image for endboss
        Images[currentImage++] = createImage("/level/water/t_fish_121-144.png");
        
        //last endboss
        Images[currentImage++] = createImage("/level/water/endgegner-120x135.png");
        
        //wing
        Images[currentImage++] = createImage("/level/water/obenfluegel.png");
        
        //wing
        Images[currentImage++] = createImage("/level/water/untenfluegel.png");

        //==========================
        //...Initialize Movement:
        //==========================
        
        Movements = new byte[13][];
        // Each pattern is written as pairs of byte literals, so keep every array an even length.
        // Each value must stay within -128..127, or the byte array literal no longer compiles
        // without a cast. The enemies below pick patterns by index, so inserting one here shifts
        // every later index.
        int currentMovement = 0;
        
        //Movement[0]
        Movements[currentMovement++] = new byte[]{8,10 , 1,10 , 8,10  };
        
        //Movement[1]
        Movements[currentMovement++] = new byte[]{1,30 , 4,30 , 3,20 , 4,20 , 1,40 };
        
        //Movement[2]
        Movements[currentMovement++] = new byte[]{1,20 , 2,30 , 1,20 , 2,30 , 1,20 };

        //Movement[3]
        Movements[currentMovement++] = new byte[]{1,20 , 6,10 , 4,20 , 6,10 , 1,20 };
        
        //Movement[4]
        Movements[currentMovement++] = new byte[]{1,10 , 6,10 , 2,20 , 6,10 , 1,20 };

        //Movement[5]: angerfish
        Movements[currentMovement++] = new byte[]{1,40,8,10 , 4,30,8,10 , 3,10,8,10 , 2,15,8,10 , 1,40};  
        
        //Movement[6]: angerfish
        Movements[currentMovement++] = new byte[]{1,40,8,10 , 2,30,8,10 , 3,10,8,10 , 4,15,8,10 , 1,40};  
        
        //Movement[7]: Endboss
        Movements[currentMovement++] = new byte[]{1,10,8,10, 2,20,8,10, 3,10,8,10, 2,10,8,10, 
                                                    1,15,8,10, 4,10,8,10, 3,10,8,10, 4,10,8,10};

        //Movement[8]
        Movements[currentMovement++] = new byte[]{1,20,8,10, 4,20,8,10, 1,20,8,10, 2,20,8,10, 1,20,8,10};

        //Movement[9]
        Movements[currentMovement++] = new byte[]{1,20,8,10, 2,20,8,10, 1,20,8,10, 4,20,8,10, 1,20,8,10};

        //Movement[10]
        Movements[currentMovement++] = new byte[]{1,30,6,10, 4,20,6,10, 1,10,6,10, 4,20,6,10, 3,10,6,10,
                                                    2,20,6,10, 1,10,6,10, 2,20,6,10, 1,40,6,10};

        //Movement[11]
        Movements[currentMovement++] = new byte[]{1,30,6,10, 2,20,6,10, 1,10,6,10, 2,20,6,10, 3,10,6,10,
                                                    4,20,6,10, 1,10,6,10, 4,20,6,10, 1,40,6,10};

        //Movement[12]: last endboss and its wings
        Movements[currentMovement++] = new byte[]{1,5,8,5, 4,5,8,5, 3,5,8,5, 4,5,8,5, 
                                                    1,5,8,5, 2,5,8,5, 3,5,8,5, 2,5,8,5};

        //==========================
        //...Initialize Enemies:
        //==========================
        
        int currentEnemy = 0;
        // The enemies and the level script address these slots by number. The layout is: 0-7
        // electric jellyfish, 8-10 fish, 11-14 gross fish, 15-18 anglerfish, 19 endboss, 20-26
        // jellyfish, 27-28 baby fish, 29 last endboss, 30-31 wings. That is 32 entries, which
        // fills the array exactly, and the weapons below depend on the same numbers.
        Enemies = new EnemyShip[32];
        
        //enemy electric jellyfish
        Enemies[currentEnemy++] = new EnemyShip(Images[2], 24, 22, 4, 10, true, Movements[0], 20); 
        // Every line creates its own EnemyShip object, so identical arguments still give eight
        // separate instances, not one shared reference. The second and third arguments, 24 and 22,
        // match the "24x22" in the image's file name.
        Enemies[currentEnemy++] = new EnemyShip(Images[2], 24, 22, 4, 10, true, Movements[0], 20); 
        Enemies[currentEnemy++] = new EnemyShip(Images[2], 24, 22, 4, 10, true, Movements[0], 20); 
        Enemies[currentEnemy++] = new EnemyShip(Images[2], 24, 22, 4, 10, true, Movements[0], 20); 
        Enemies[currentEnemy++] = new EnemyShip(Images[2], 24, 22, 4, 10, true, Movements[0], 20); 
        Enemies[currentEnemy++] = new EnemyShip(Images[2], 24, 22, 4, 10, true, Movements[0], 20); 
        Enemies[currentEnemy++] = new EnemyShip(Images[2], 24, 22, 4, 10, true, Movements[0], 20); 
        Enemies[currentEnemy++] = new EnemyShip(Images[2], 24, 22, 4, 10, true, Movements[0], 20);
        
        //enemy fish
        Enemies[currentEnemy++] = new EnemyShip(Images[0], 39, 38, 4, 15, true, Movements[0], 45); 
        // The 39 x 38 size here repeats the "39x38" in the image name. Changing the image means
        // updating both.
        Enemies[currentEnemy++] = new EnemyShip(Images[0], 39, 38, 4, 15, true, Movements[0], 45);
        Enemies[currentEnemy++] = new EnemyShip(Images[0], 39, 38, 4, 15, true, Movements[0], 45);
        
        //enemy gross fish
        Enemies[currentEnemy++] = new EnemyShip(Images[1], 58, 17, 2, 15, true, Movements[3], 60 );
        // Only slot 11 uses Movements[3]. Slots 12 to 14 use Movements[4].
        Enemies[currentEnemy++] = new EnemyShip(Images[1], 58, 17, 2, 15, true, Movements[4], 60 );
        Enemies[currentEnemy++] = new EnemyShip(Images[1], 58, 17, 2, 15, true, Movements[4], 60 );
        Enemies[currentEnemy++] = new EnemyShip(Images[1], 58, 17, 2, 15, true, Movements[4], 60 );
        
        //angerfish
        Enemies[currentEnemy++] = new EnemyShip(Images[5], 41, 24, 3, 15, true, Movements[5], 60 );
        // The anglerfish alternate between Movements[5] and Movements[6], so slots 15 and 17 share
        // one pattern and 16 and 18 share the other. The two patterns differ only in where the
        // codes 4 and 2 appear.
        Enemies[currentEnemy++] = new EnemyShip(Images[5], 41, 24, 3, 15, true, Movements[6], 60 );
        Enemies[currentEnemy++] = new EnemyShip(Images[5], 41, 24, 3, 15, true, Movements[5] , 60);
        Enemies[currentEnemy++] = new EnemyShip(Images[5], 41, 24, 3, 15, true, Movements[6] , 60);
        
        //endboss
        Enemies[currentEnemy++] = new EnemyShip(Images[6], 121, 144, 3, 200, true, Movements[7], 300);
        
        //enemy jellyfish
        Enemies[currentEnemy++] = new EnemyShip(Images[3], 14, 18, 3, 5, true, Movements[0], 10 ); 
        // Seven jellyfish occupy slots 20 to 26. The script spawns at most four of them at one
        // position and later three more, for example at 1380 and 1410.
        Enemies[currentEnemy++] = new EnemyShip(Images[3], 14, 18, 3, 5, true, Movements[0], 10 ); 
        Enemies[currentEnemy++] = new EnemyShip(Images[3], 14, 18, 3, 5, true, Movements[0], 10 ); 
        Enemies[currentEnemy++] = new EnemyShip(Images[3], 14, 18, 3, 5, true, Movements[0], 10 );
        Enemies[currentEnemy++] = new EnemyShip(Images[3], 14, 18, 3, 5, true, Movements[0], 10 ); 
        Enemies[currentEnemy++] = new EnemyShip(Images[3], 14, 18, 3, 5, true, Movements[0], 10 ); 
        Enemies[currentEnemy++] = new EnemyShip(Images[3], 14, 18, 3, 5, true, Movements[0], 10 ); 
        
        //enemy baby fishes
        Enemies[currentEnemy++] = new EnemyShip(Images[4], 47, 17, 3, 30, true, Movements[0], 120 ); 
        // Slots 27 and 28 each own two weapons below, so moving these lines to other slots breaks
        // the weapon owners.
        Enemies[currentEnemy++] = new EnemyShip(Images[4], 47, 17, 3, 30, true, Movements[0], 120 );

        //last endboss
        Enemies[currentEnemy++] = new EnemyShip(Images[7], 120, 135, 4, 750, true, Movements[12], 550); 
  
        //wings for the last boss
        Enemies[currentEnemy++] = new EnemyShip(Images[8], 70, 21, 4, 35, true, Movements[12], 100); 
        // The boss in slot 29 and both wings pass the same Movements[12] array object, not a copy
        // of it.
        Enemies[currentEnemy++] = new EnemyShip(Images[9], 70, 21, 4, 35, true, Movements[12], 100); 
        
        //==========================
        //...Initialize Weapons:
        //==========================
        
        int currentWeapon = 0;
        // The weapons must be built after the enemies, because each one receives an Enemies[n]
        // object as its owner. Built earlier, those slots would still be null. The 18 slots are
        // filled exactly: four for the gross fish at 11-14, four for the anglerfish at 15-18, two
        // for the endboss at 19, two each for the baby fish at 27 and 28, two for the last endboss
        // at 29, and one each for the wings at 30 and 31. In every weapon the last two arguments
        // repeat the frame size written in the image path, for example 16 x 7 or 22 x 24.
        Weapons = new Weapon[18];
        
        //gross fish
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - little Rocket go left - transparent - nebeneinander - Framesize 16 x 7.PNG",
                Enemies[11], 15  ,-2 ,0, 3, 6, -20, -11, 16, 7); 
        // Each gross fish weapon is bound to one owner slot, 11 through 14 in order. Reordering
        // the gross fish enemies moves the weapons to different fish.
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - little Rocket go left - transparent - nebeneinander - Framesize 16 x 7.PNG",
                Enemies[12], 15  ,-2 ,0, 3, 6, -20, -11, 16, 7);
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - little Rocket go left - transparent - nebeneinander - Framesize 16 x 7.PNG", 
                Enemies[13], 15  ,-2 ,0, 3, 6, -20, -11, 16, 7);
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - little Rocket go left - transparent - nebeneinander - Framesize 16 x 7.PNG",
                Enemies[14], 15  ,-2 ,0, 3, 6, -20, -11, 16, 7);
        
        //angerfish
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Plasmablast 3 go left - transparent - einmal - Framesize 18 x 6.png",
                Enemies[15], 6, -2 ,0, 8, 4, -20, -11, 18, 6); 
        // The four anglerfish weapons follow owner slots 15 to 18 one-to-one and share the same 18
        // x 6 plasma image.
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Plasmablast 3 go left - transparent - einmal - Framesize 18 x 6.png",
                Enemies[16], 6 , -2,0, 8, 4, -20, -11, 18, 6);
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Plasmablast 3 go left - transparent - einmal - Framesize 18 x 6.png", 
                Enemies[17], 6, -2,0, 8, 4, -20, -11, 18, 6);
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Plasmablast 3 go left - transparent - einmal - Framesize 18 x 6.png",
                Enemies[18], 6, -2 ,0, 8, 4, -20, -11, 18, 6);
        
        //endboss
        //fast fire
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - icy Blast 2 - transparent - nebeneinander - Framesize 21 x 13.png",
                Enemies[19], 15, -2,0, 5, 7, -20, -11, 21, 13); 
        //fat fire
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - icy Blast - transparent - nebeneinander - Framesize 25 x 17.png",
                Enemies[19], 15 , -5, 0,5, 7, -20, -30, 25, 17);
        
        //baby fish shots
        //fire 1 from above
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png", 
                Enemies[27], 30 , -5, 2,5, 5, -20, -15, 15, 15);
        
        //fire 1 from below
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png", 
                Enemies[27], 30 , -5, -2,5, 5, -20, -15, 15, 15);

        //fire 2 from above
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png", 
                Enemies[28], 30, -5, 2,5, 5, -20, -15, 15, 15);
        
        //fire 2 from below
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Poisonball - transparent - nebeneinander - Framesize 15 x 15.png", 
                Enemies[28], 30, -5, -2,5, 5, -20, -15, 15, 15);

        //last endboss and wing shots
        //fire 1 from above
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Paralyzer - transparent - nebeneinander - Framesize 22 x 24.PNG", 
                Enemies[29], 30 , -2, 2,5, 7, -20, -15, 22, 24);
        
        //fire 1 from below
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Plasmafire - transparent - nebeneinander - Framesize 23 x 19.PNG", 
                Enemies[29], 30 , -2, -2,5, 3, -20, -15, 23, 19);

        //fire 2 from above
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Paralyzer - transparent - nebeneinander - Framesize 22 x 24.PNG", 
                Enemies[30], 30, -2, 2,5, 7, -20, -15, 22, 24);
        
        //fire 2 from below
        Weapons[currentWeapon++] = new Weapon("/levelsource/Shot - Plasmafire - transparent - nebeneinander - Framesize 23 x 19.PNG", 
                Enemies[31], 30, -2, -2,5, 5, -20, -15, 23, 19);
        
        //==========================
        //...LevelData:
        //==========================
        
        //level script: a position followed by a command and its arguments
        LevelData = new int[]{
                100,
                1, 0, 245, 125,
                
                110,
                 1, 1 , 245, 145,
                
                120,
                 1, 2 , 245, 165,
                
                130,
                 1, 3 , 245, 185,
                
                189,
                 6,  0,1,
                 
                189,
                 6,  1,1,
                
                189,
                 6,  2,1,

                189,
                 6,  3,1,
                
                //enemy fish
                190,
                 1,  8 , 245, 240,
                
                200,
                 1,  9 , 245, 30,
                
                210,
                 1,  10 , 245, 100,
                
                220,
                 1,  0 , 245, 10,
                
                225,
                 1,  1 , 245, 10,
                
                230,
                 1,  2 , 245, 10,
                
                235,
                 1,  3 , 245, 10,
                
                
                //enemy fish (line)
                300,
                 1,  8 , 245, 40,

                310,
                 1,  9 , 245, 80,

                320,
                 1,  10 , 245, 120,

                321,
                 6,  4,2,

                321,
                 6,  5,2,

                321,
                 6,  6,2,

                321,
                 6,  7,2,
                
                380,
                 1,  4 , 245, 280,

                390,
                 1,  5 , 245, 280,

                
                //enemy gross fish
                395,
                 1,  11 , 245, 30,
                
                400,
                 1,  6 , 245, 280,

                410,
                 1,  7 , 245, 280,
                    
                //enemy gross fish
                470,
                 1,  12 , 245, 130,
                500,
                 1,  13 , 245, 170,
                
                501,
                 6,  0,0,
                
                501,
                 6,  1,0,
                
                501,
                 6,  2,4,
                
                501,
                 6,  3,4,
                
                //enemy electric jellyfish
                570,       //initialize this enemy
                 1,  0 , 245, 260,
                
                580,       //initialize this enemy
                 1,  2 , 245, 260,
                
                590,       //initialize this enemy
                 1,  1 , 245, 260,
                
                600,       //initialize this enemy
                 1,  3 , 245, 260,
                
                650,       //initialize this enemy (baby fish)
                 1,  27 , 245, 145,
                
                //angerfish
                750,
                 1,  15 , 245, 50,
                
                750,
                 1,  16 , 245, 239,
                
                800,
                 1,  17 , 245, 40,
                 
                800,
                 1,  18 , 245, 249,
                
                1030,      //initialize this enemy (endboss)
                 1,  19 , 245, 200,
                
                //enemy jellyfish
                1380,       //initialize this enemy
                 1,  20 , 245, 30,
                
                1380,       //initialize this enemy
                 1,  21 , 245, 100,
                
                1380,       //initialize this enemy
                 1,  22 , 245, 170,
                 
                1380,       //initialize this enemy
                 1,  23 , 245, 240,
                
                 1410,       //initialize this enemy
                 1,  24 , 245, 75,
                
                1410,       //initialize this enemy
                 1,  25 , 245, 150,
                
                1410,       //initialize this enemy
                 1,  26 , 245, 225,
                
                
                //enemy fish
                1470,       //initialize this enemy
                 1,  8 , 245, 145,
                
                //enemy gross fish
                1500,       //initialize this enemy
                 1,  11 , 245, 30,
                
                1500,       //initialize this enemy
                 1,  12 , 245, 260,
                
                //enemy jellyfish
                 1600,       //initialize this enemy
                 1,  20 , 245, 75,
                
                1600,       //initialize this enemy
                 1,  21 , 245, 150,
                
                1600,       //initialize this enemy
                 1,  22 , 245, 225,
                 
                1630,       //initialize this enemy
                 1,  23 , 245, 30,
                
                1630,       //initialize this enemy
                 1,  24 , 245, 100,
                 
                1630,       //initialize this enemy
                 1,  25 , 245, 170,
                
                1630,       //initialize this enemy
                 1,  26 , 245, 240,
                 
                 //enemy sea jellies
                1640,
                 6,  0,8,

                1640,
                 6,  1,8,

                1640,
                 6,  2,8,

                1640,
                 6,  3,9,
                
                1640,
                 6,  4,9,
                
                1640,
                 6,  5,9,
                 
                //enemy electric jellyfish (spread)
                 1720,       //initialize this enemy
                 1,  0 , 245, 30,
                
                1720,       //initialize this enemy
                 1,  3 , 245, 250,

                
                1740,       //initialize this enemy
                 1,  1 , 245, 30,
                
                1740,       //initialize this enemy
                 1,  4 , 245, 250,
                
                 1760,       //initialize this enemy
                 1,  2 , 245, 30,
                
                1760,       //initialize this enemy
                 1,  5 , 245, 250,
                
                //enemy baby fishes
                1850,       //initialize this enemy
                 1,  27 , 245, 120,
                 
                1850,       //initialize this enemy
                 1,  28 , 245, 180,
                
                //enemy fish
                1930,       //initialize this enemy
                 1,  8 , 245, 250,

                1935,       //initialize this enemy
                 1,  9 , 245, 35,

                1940,       //initialize this enemy
                 1,  10 , 245, 135,
                 
                 
                //enemy gross fish
                1990,
                 6,  11,8,
               
                1990,
                 6,  13,8,

                1990,
                 6,  12,9,

                1990,
                 6,  14,9,
 
                2000,      //initialize this enemy
                 1,  11 , 245, 50,

                2000,      //initialize this enemy
                 1,  12 , 245, 240,
                 
                2020,      //initialize this enemy
                 1,  13 , 245, 70,
                
                2020,      //initialize this enemy
                 1,  14 , 245, 220,
                 
                 
                //angerfish
                2151,
                 6,  15,10,
               
                2151,
                 6,  16,11,

                2151,
                 6,  17,10,

                2151,
                 6,  18,11,
                
                2230,       //initialize this enemy
                 1,  15 , 245, 30,
                
                2230,       //initialize this enemy
                 1,  16 , 245, 259,
                
                2280,       //initialize this enemy
                 1,  17 , 245, 30,
                 
                2280,       //initialize this enemy
                 1,  18 , 245, 259,

                
                //enemy electric jellyfish (spread)
                2400,       //initialize this enemy
                 1,  0 , 245, 15,
                
                2400,       //initialize this enemy
                 1,  3 , 245, 230,
                 
                2410,       //initialize this enemy
                 1,  1 , 245, 15,
                
                2410,       //initialize this enemy
                 1,  4 , 245, 230,
                
                2420,       //initialize this enemy
                 1,  2 , 245, 15,
                 
                2420,       //initialize this enemy
                 1,  5 , 245, 230,
                 
                //enemy baby fishes
                2500,       //initialize this enemy
                 1,  27 , 245, 60,
                 
                2500,       //initialize this enemy
                 1,  28 , 245, 240,
                 
                //enemy jellyfish
                2600,       //initialize this enemy
                 1,  20 , 245, 75,
                
                2600,       //initialize this enemy
                 1,  21 , 245, 150,
                
                2600,       //initialize this enemy
                 1,  22 , 245, 225,
                 
                2630,       //initialize this enemy
                 1,  23 , 245, 30,
                
                2630,       //initialize this enemy
                 1,  24 , 245, 100,
                 
                2630,       //initialize this enemy
                 1,  25 , 245, 170,
                
                2630,       //initialize this enemy
                 1,  26 , 245, 240,
                 
                //angerfish
                2680,       //initialize this enemy
                 1,  15 , 245, 30,
                
                2680,       //initialize this enemy
                 1,  16 , 245, 259,
                
                2730,       //initialize this enemy
                 1,  17 , 245, 30,
                 
                2730,       //initialize this enemy
                 1,  18 , 245, 259,
                 
                //enemy gross fish
                2750,
                 6,  11,0,
               
                2750,
                 6,  12,0,
                 
                //enemy gross fish and baby fishes
                2850,       //initialize this enemy
                 1,  11 , 245, 50,
                
                2850,       //initialize this enemy
                 1,  27 , 245, 120,
                 
                2850,       //initialize this enemy
                 1,  28 , 245, 170,
                 
                2850,       //initialize this enemy
                 1,  12 , 245, 220,
                 
                 
                //enemy electric jellyfish
                2900,
                 6,  0,0,

                2901,
                 6,  1,0,

                2902,
                 6,  2,0,
               
                2903,
                 6,  3,0,
                
                2904,
                 6,  4,0,

                2905,
                 6,  5,0,

                2906,
                 6,  6,0,
               
                2907,
                 6,  7,0,
                 
                //angerfish
                2908,
                 6,  15,0,

                2909,
                 6,  16,0,

                2910,
                 6,  17,0,
               
                2911,
                 6,  18,0,

                 
                //enemy electric jellyfish
                2950,
                 1,  0 , 245, 125,
                 
                2950,
                 1,  1 , 245, 165,

                2970,
                 1,  2 , 245, 105,
                
                2970,
                 1,  3 , 245, 185,
                
                2990,
                 1,  4 , 245, 85,
                 
                2990,
                 1,  5 , 245, 205,
                
                3010,       //initialize this enemy
                 1,  6 , 245, 65,
                
                3010,       //initialize this enemy
                 1,  7 , 245, 225,
                 
                //angerfish
                3060,       //initialize this enemy
                 1,  15 , 245, 30,
                
                3060,       //initialize this enemy
                 1,  16 , 245, 250,
                
                3060,       //initialize this enemy
                 1,  17 , 245, 135,
                 
                3060,       //initialize this enemy
                 1,  18 , 245, 155,
                 
                3160,
                 3,
   
                3360,
                 2,
                
                //last endboss
                3360,
                 1,  29 , 240, 85,
                
                3360,
                 9,
                 
                //wings for the last boss
                3360,
                 1,  30 , 240, 30,
                
                3360,
                 1,  31 , 240, 140,
                
                3400,
                 0,  //level was finished
                
        };

    }

    /**
     * Returns the name of the current map 
     * @return the name of the map
     */
    @Override
    public String getLevelName() {
        // This returns the field itself, so the value is "water" unless code elsewhere reassigns
        // the public field.
        return levelName;
    }
    
    /**
     * Returns the weapons of the current level
     * @return the weapons of the current level
     */
    @Override
    public Weapon[] getWeapons() {
        // The weapon array is returned by reference, so changes made by a caller are seen by this
        // level as well.
        return Weapons;
    }
    
    /**
     * Returns the enemies of the current level
     * @return the enemies of the current level
     */
    @Override
    public EnemyShip[] getEnemies() {
        // The enemy array is returned by reference, and the level script and the weapons refer to
        // its slots by index. A caller that replaces or reorders entries changes what both of them
        // point at.
        return Enemies;
    }
    
    /**
     * Returns the level data of the current level
     * @return the level data of the current level
     */
    @Override
    public int[] getLevelData() {
        // The script is a flat list of records. Each record is a position, then a command code,
        // then a fixed number of arguments for that code. Here code 1 takes three arguments (an
        // enemy slot, then two more values), code 6 takes two, codes 2, 3 and 9 take none, and
        // code 0 at position 3400 ends the script. There is no length field, so one argument too
        // many or too few shifts every later record. Positions never decrease, and several records
        // may share one position, as at 3360. Enemy slot arguments must stay below 32.
        return LevelData;
    }
    
    /**
     * Returns the movement array for the specified level
     * @return the movement array for the specified level
     */
    @Override
    public byte[][] getMovement() {
        // The movement arrays are returned by reference, and several enemies hold the same pattern
        // objects. Editing one pattern in place changes it for every enemy that uses it.
        return Movements;
    }
    
    /**
     * Returns the secondary weapon of the own ship
     * @return the secondary weapon of the own ship
     */
    @Override
    public Weapon getSecondaryWeapon() {
        // This is null until initializeWeapons has been called.
        return SecondaryWeapon;
    }
    
    /**
     * Returns the tertiary weapon of the own ship
     * @return the tertiary weapon of the own ship
     */
    @Override
    public Weapon getTertiaryWeapon() {
        // Like the secondary weapon, this is null until initializeWeapons has been called.
        return TertiaryWeapon;
    }
}
