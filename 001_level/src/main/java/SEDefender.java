import cutscene.CutsceneForm;

import intro.IntroForm;

import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import level.LevelCanvas;

import menu.MainMenue;

/**
 * This is the Main class of your MIDlet.
 * The class is used to switch between the different forms (menu, level### and cutscene###) of your game.
 * The visual parts of the game will be placed into single JavaME-Forms. Each of those Forms will run until the level
 * is finished or another action is taken. The status of the game (lives, highscoreentrys,...) is also saved and maintained in
 * this midlet.
 */
public class SEDefender extends MIDlet {

	// Add the forms and canvases themselves.
	private IntroForm intro;
	
	private CutsceneForm cutScene1;
	private CutsceneForm cutScene2;
	private CutsceneForm cutScene3;
	private CutsceneForm cutScene4;
	
	private LevelCanvas spaceLevel;
	private LevelCanvas planetLevel;
	private LevelCanvas caveLevel;
	private LevelCanvas waterLevel;
	private CutsceneForm credits;

	private MainMenue menue;
	
	//All the runtime values of a finished level or refreshed game (levelstatus, stats and lives), save the actual values, so they can
	//be handled by the new level, after a level is finished or a life is lost
	private int levelStatus=0;
	private int Score=0;
	private int lives=3;
	private static int [] Highscore;

	//Values of the finished level
	private boolean levelEnd=false;
	private boolean skipMenue=false;
	
	private InputStream isStream1;
	private RecordStore recordStore;
	private Thread game;
	
	/**
	 * Initializes the application. It is called when the MIDlet is started.
	 */
	private void initialize() {

		//Add the highscore table placeholders
		Highscore=new int[10];
		for (int hlength=0;hlength<10;hlength++){
			Highscore[hlength]=0;
		}
		//Load the stored highscores into the table
		generateHighscore(false);
		
		//Open the intro form
		Display.getDisplay(this).setCurrent(get_intro());
		// This thread spins until the intro clears running. The same start, busy-wait, stop
		// pattern is used for every form below.
		try{
		intro.start();
		//Show the intro form until the running parameter is set to false
		intro.running=true; 
		while (intro.running) {}
		intro.stop();
		}catch(Exception e){
			e.printStackTrace();
		}
		//Request a cleanup of the intro form, so later forms can run more smooth
		try{
		// Clearing the field lets the old instance be collected, and get_intro would build a new
		// one if called again.
		intro=null;
		System.gc();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		//Reopen the main menu - this menu will be called after every cutscene, until the program ends (because of the exit buttons being pressed)
		while(!MainMenue.ProgrammExit){
			// skipMenue is true only right after a won level, so the loop goes straight to the
			// next level without touching score and lives.
			if(!this.skipMenue){
				//Save all the values from a new highscore into the Highscore table
				insertNewHighscore();
				//Open the menue form
				Display.getDisplay(this).setCurrent(get_menue());
				try{
				menue.start();
				//Show the menue form until running equals false, which only occurs, after a "starter" button, or at least one exit button was pressed
				menue.running=true; 
				while (menue.running) {}
				menue.stop();
				}catch(Exception e){
					e.printStackTrace();
				}
				//Request a cleanup of the menue form, so later forms can run more smooth
				try{
				menue=null;
				System.gc();
				}catch(Exception e){
					e.printStackTrace();
				}
				
				//Clean up all runtime parameters, so the game can start with default values
				levelStatus=0;
				Score=0;
				lives=3;
			}
			//If the exit button was pressed, save all parameters and close this midlet
			if(MainMenue.ProgrammExit){
				// The table is saved to the record store only on exit. Scores reached before that
				// live only in the static array.
				insertNewHighscore();
				generateHighscore(true);
				Display.getDisplay(this).setCurrent(get_credits());
				try{
				credits.start();
				//Show the  credits form until the running parameter is set to false
				credits.running=true; 
				while (credits.running) {}
				credits.stop();
				}catch(Exception e){
					e.printStackTrace();
				}
				//Request a cleanup of the credits form, so later forms can run more smooth
				try{
				credits=null;
				System.gc();
				}catch(Exception e){
					e.printStackTrace();
				}
				exitMIDlet();
			}
			else{
				//Start the correct level (into the game) according to the levelstatus value
				switch(levelStatus){
				// levelStatus 0 to 3 maps to space, planet, water and cave, the same numbers the
				// getters pass to LevelCanvas. Any other value starts no level.
				case 0:
					startSpace();
					break;
				case 1:
					startPlanet();
					break;
				case 2:
					startWater();
					break;
				case 3:
					startCave();
					break;
					
				}
				
			}
		
		}
	
	}
	/*
	 * Insert the new highscore into the highscore table
	 */
	private void insertNewHighscore(){
		//If the value 11 remains, the current score has not been a highscore and the pull down is not executed
		int Position=11;
		
		//Go from the lowest value to the highest and check, if the entry at that position is smaller then the score
		for(int count=0;count<=9;count++){
			//Check, if the global hscore value is smaller (or equal) and if so, save the position
			//With this logic, the highscore of later postitions remains when a highscore is added. So the new entry will be listed higher then
			// the same entry on the list before - because the old entry will be pulled down
			if(Highscore[count]<=Score){
				Position=count;
			}	
		}
		
		// Position stays 11 only when every entry is above Score, so the score is too low for the
		// table and nothing changes. Because the loop keeps the last match, Position is the
		// highest index whose entry is at most Score. Index 0 holds the lowest score.
		if(Position!=11){
			pullDown(Position);
			// Example: with {1,2,3,4,5,6,7,8,9,10} and Score 5, Position is 4. pullDown gives
			// {2,3,4,5,5,6,...} and index 4 is then set to 5, so the old 1 is dropped and the new
			// 5 ranks above the old 5.
			Highscore[Position]=Score;
		}
	}
	/*
	 * Shift all highscores up to the given position one place down, dropping the lowest entry
	 */
	private void pullDown(int Position){
		int count=0;
		// Position 0 shifts nothing, and the caller simply overwrites the lowest entry. Otherwise
		// entries 1 to Position move one index down and entry 0 is lost. The count+1<=9 guard
		// keeps count+1 inside the ten slots.
		if(Position!=0){
			while (count+1<=Position&&count+1<=9){
				Highscore[count]=Highscore[count+1];
				count++;
			}
			 
		}
		
	}
	private void generateHighscore(boolean write) {
		int count=0;
		try {
			//If "write" is true, add all the highscores to the rms system; If false, only read from the file and enter the values to the global array
			if (write) {
				recordStore = RecordStore.openRecordStore("Highscore", true);

				// The records of earlier writes are removed first, so the store holds just this
				// table. Each write adds ten records, highest score first (index 9 down to 0).
				// Values are stored as decimal text.
				RecordEnumeration oldRecords = recordStore.enumerateRecords(null, null, false);
				while (oldRecords.hasNextElement()) {
					recordStore.deleteRecord(oldRecords.nextRecordId());
				}
				String value = String.valueOf(Highscore[9]);
				byte bValue[] = value.getBytes();
				recordStore.addRecord(bValue, 0, bValue.length);
				

				value = String.valueOf(Highscore[8]);
				bValue = value.getBytes();
				recordStore.addRecord(bValue, 0, bValue.length);
				
				value = String.valueOf(Highscore[7]);
				bValue = value.getBytes();
				recordStore.addRecord(bValue, 0, bValue.length);

				value = String.valueOf(Highscore[6]);
				bValue = value.getBytes();
				recordStore.addRecord(bValue, 0, bValue.length);

				value = String.valueOf(Highscore[5]);
				bValue = value.getBytes();
				recordStore.addRecord(bValue, 0, bValue.length);

				value = String.valueOf(Highscore[4]);
				bValue = value.getBytes();
				recordStore.addRecord(bValue, 0, bValue.length);

				value = String.valueOf(Highscore[3]);
				bValue = value.getBytes();
				recordStore.addRecord(bValue, 0, bValue.length);

				value = String.valueOf(Highscore[2]);
				bValue = value.getBytes();
				recordStore.addRecord(bValue, 0, bValue.length);

				value = String.valueOf(Highscore[1]);
				bValue = value.getBytes();
				recordStore.addRecord(bValue, 0, bValue.length);


				value = String.valueOf(Highscore[0]);
				bValue = value.getBytes();
				recordStore.addRecord(bValue, 0, bValue.length);
				
				
			} else {

				// Passing true creates the store if it does not exist yet, so a first start reads
				// an empty store and the table keeps its zeros.
				recordStore = RecordStore.openRecordStore("Highscore", true);
				
				// With no comparator the enumeration order is left to the implementation. The
				// first ten records enumerated fill indices 0 to 9 in that order.
				RecordEnumeration recEnum = recordStore.enumerateRecords(
						null, null, false);
				
				
				// count<=9 stops after ten records, so extra records cannot overflow the array.
				while (recEnum.hasNextElement()&&count<=9) {
					byte[] bRecord = recEnum.nextRecord();
					String sRecord = new String(bRecord);
					// A record that is not decimal text makes parseInt throw
					// NumberFormatException. None of the catches below handle it, so it leaves
					// this method.
					Highscore[count]=Integer.parseInt(sRecord);
					
				
					count++;
					

				}

			}
			// If an error occurs, print the stacktrace.
		} catch (RecordStoreNotOpenException rsnoe) {
			rsnoe.printStackTrace();
		} catch (InvalidRecordIDException iride) {
			iride.printStackTrace();
		} catch (RecordStoreException rse) {
			rse.printStackTrace();
		} finally {
			// Reading and writing both close the store, also when a step fails.
			try {
				if (recordStore != null) recordStore.closeRecordStore();
			} catch (RecordStoreException rse) {
				rse.printStackTrace();
			}
		}

	}
	
	/**
	 * This method will display the space level to the user
	 */
	private void startSpace(){
		//Redirect the display to the canvas from the spaceLevel level
		Display.getDisplay(this).setCurrent(get_spaceLevel());
		try{
		//Start the levels Thread and the containing logic (from the standard LevelCanvas class logic)
		spaceLevel.stats=Score;
		spaceLevel.lives=lives;
		spaceLevel.start();
		//Show the spaceLevel form until the running parameter is set to false
		spaceLevel.running=true; 
		while (spaceLevel.running) {
	
		}
		//If the running parameter of the level is set to false, decide, if the program change is coming from
		//a win (the space area was completed) or a lost live (killed)
		//On win, the levelEnd value will be true.
		levelEnd=spaceLevel.alive;
		Score=spaceLevel.stats;
		lives=spaceLevel.lives;
		spaceLevel.stop();
		}catch(Exception e){
			// An exception before alive is read leaves levelEnd false, so the run is handled as
			// lost and the menu comes next.
			e.printStackTrace();
			
		}
		//After the level is called to stop, check if a "new" level has to be started or the menu has to be shown again
		if(levelEnd){
			//Set the next level to start
			levelStatus=1;
			//Here the level was completed
			skipMenue=true;
			Display.getDisplay(this).setCurrent(get_cutScene1());
			try{
			cutScene1.start();
			//Show the end scene to the player form until the running parameter is set to false
			cutScene1.running=true; 
			while (cutScene1.running) {}
			cutScene1.stop();
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
			cutScene1=null;
			System.gc();
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
		else{
			// After a lost level the menu is shown next, where score, lives and level are reset.
			skipMenue=false;
		}
	
		levelEnd=false;
		//Request a cleanup of the space level, so later forms can run more smooth
		try{
		// Clearing the field makes get_spaceLevel build a new canvas next time, so a retry never
		// reuses the finished one.
		spaceLevel=null;
		System.gc();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private void startPlanet(){
		//Redirect the display to the canvas from the planet level
		Display.getDisplay(this).setCurrent(get_planetLevel());
		try{
		//Start the levels Thread and the containing logic (from the standard LevelCanvas class logic)
		planetLevel.stats=Score;
		planetLevel.lives=lives;
		planetLevel.start();
		//Show the planet level form until the running parameter is set to false
		planetLevel.running=true; 
		while (planetLevel.running) {
		}
		//If the running parameter of the level is set to false, decide, if the program change is coming from
		//a win (the planet area was completed) or a lost live (killed)
		//On win, the levelEnd value will be true.
		levelEnd=planetLevel.alive;
		Score=planetLevel.stats;
		lives=planetLevel.lives;
		planetLevel.stop();
		}catch(Exception e){
			e.printStackTrace();
		}
		//After the planet level is called to stop, check if a "new" level has to be started or the menu has to be shown again
		if(levelEnd) {
			//Set the next level to start
			levelStatus=2;
			//Here the level was completed
			skipMenue=true;
			Display.getDisplay(this).setCurrent(get_cutScene2());
			try{
			cutScene2.start();
			//Show the end scene to the player form until the running parameter is set to false
			cutScene2.running=true; 
			while (cutScene2.running) {}
			cutScene2.stop();
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
			cutScene2=null;
			System.gc();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		else{
			skipMenue=false;
		}
		levelEnd=false;
		//Request a cleanup of the planet level, so later forms can run more smooth
		try{
		planetLevel=null;
		System.gc();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * With those lines, the water level will be executed according to the logic inside the LevelCanvas class
	 */
	private void startWater(){
		//Redirect the display to the canvas from the waterlevel
		Display.getDisplay(this).setCurrent(get_waterLevel());
		try{
		//Start the levels Thread and the containing logic (from the standard LevelCanvas class logic)
		waterLevel.lives=lives;
		waterLevel.stats=Score;
		waterLevel.start();
		//Show the water level form until the running parameter is set to false
		waterLevel.running=true; 
		while (waterLevel.running) {}
		//If the running parameter of the level is set to false, decide, if the program change is coming from
		//a win (the water area was completed) or a lost live (killed)
		//On win, the levelEnd value will be true.
		levelEnd=waterLevel.alive;
		Score=waterLevel.stats;
		lives=waterLevel.lives;
		waterLevel.stop();
		}catch(Exception e){
			e.printStackTrace();
		}
		//After the water level is called to stop, check if a "new" level has to be started or the menu has to be shown again
		if(levelEnd) {
			//Set the next level to start
			levelStatus=3;
			//Here the level was completed
			
			Display.getDisplay(this).setCurrent(get_cutScene3());
			// skipMenue is not set on this win. It is still true from the planet win that set
			// levelStatus to 2, the only way to reach this level.
			try{
			cutScene3.start();
			//Show the end scene to the player form until the running parameter is set to false
			cutScene3.running=true; 
			while (cutScene3.running) {}
			cutScene3.stop();
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
			cutScene3=null;
			System.gc();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		else{
			skipMenue=false;
		}
		levelEnd=false;
		//Request a cleanup of the water level, so later forms can run more smooth
		try{
		waterLevel=null;
		System.gc();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * With those lines, the cave level will be executed according to the logic inside the LevelCanvas class
	 */
	private void startCave(){
		//Redirect the display to the canvas from the cave level
		Display.getDisplay(this).setCurrent(get_caveLevel());
		try{
		//Start the levels Thread and the containing logic (from the standard LevelCanvas class logic)
		caveLevel.lives=lives;
		caveLevel.stats=Score;
		caveLevel.start();
		//Show the cave level form until the running parameter is set to false
		caveLevel.running=true; 
		while (caveLevel.running) {}
		//If the running parameter of the level is set to false, decide, if the program change is coming from
		//a win (the cave area was completed) or a lost live (killed)
		//On win, the levelEnd value will be true.
		levelEnd=caveLevel.alive;
		Score=caveLevel.stats;
		lives=caveLevel.lives;
		caveLevel.stop();
		}catch(Exception e){
			e.printStackTrace();
		}
		//After the cave level is called to stop, check if the final cutscene has to be shown
		if(levelEnd) {
			//Start again with the first level
			levelStatus=0;
			//Here the level was completed
			skipMenue=true;
			Display.getDisplay(this).setCurrent(get_cutScene4());
			try{
			cutScene4.start();
			//Show the end scene to the player form until the running parameter is set to false
			cutScene4.running=true; 
			while (cutScene4.running) {}
			cutScene4.stop();
			}catch(Exception e){
				e.printStackTrace();
			}
			try{
			cutScene4=null;
			System.gc();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		// After the cave the menu is always shown next, so a completed game goes through the
		// highscore insert and the stat reset. levelStatus is already 0.
		skipMenue=false;
		levelEnd=false;
		//Request a cleanup of the cave level, so later forms can run more smooth
		try{
		caveLevel=null;
		System.gc();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	

	/**
	 * Called when the MIDlet is started.
	 * Initializes and runs the game.
	 */
	public void startApp() {
		// initialize only returns once MainMenue.ProgrammExit is set, so it runs on a thread of
		// its own and startApp returns at once. A start after a pause goes on with that game.
		if (game == null) {
			game = new Thread() {
				public void run() {
					initialize();
				}
			};
			game.start();
		}
	}
	/**
	 * Returns the display of this MIDlet.
	 */
	public Display getDisplay(){
		return Display.getDisplay(this);
	}

	/**
	 * Called when the MIDlet has to be paused.
	 */
	public void pauseApp() {
		
	}
	
	/**
	 * Called to shutdown this MIDlet.
	 * After this method has finished, the MIDlet will be in the "Destroyed" state.
	 * Sets the display to null and destroys this MIDlet.
	 */
	public void exitMIDlet() {
		// notifyDestroyed does not make the platform call destroyApp, so it is called here first.
		Display.getDisplay(this).setCurrent(null);
		destroyApp(true);
		notifyDestroyed();
	}

	/**
	 * Called to shutdown this MIDlet.
	 * @param unconditional if false, the MIDlet might ignore this
	 *        request and throw a MIDletStateChangeException (but in this MIDlet this is not implemented)
	 */
	public void destroyApp(boolean unconditional){
		
	}

	
	/**
	 * Returns an initialized instance of the intro component.
	 * @return the initialized component instance
	 */
	public IntroForm get_intro() {
		if (intro == null) {
			try{
			// If construction throws, intro stays null and null is returned.
			intro = new IntroForm(null);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return intro;
	}

	
	/**
	 * Returns an initialized instance of the cutScene1 component.
	 * @return the initialized component instance
	 */
	public CutsceneForm get_cutScene1() {
		if (cutScene1 == null) {

			cutScene1 = new CutsceneForm(null,"/cutscenesource/space.gif", "/cutscenesource/sceneSound.mid", "/cutscenesource/Text1.gif");
		}
		return cutScene1;
	}

	/**
	 * Returns an initialized instance of the cutScene2 component.
	 * @return the initialized component instance
	 */
	public CutsceneForm get_cutScene2() {
		if (cutScene2 == null) {

			cutScene2 = new CutsceneForm(null,"/cutscenesource/planet.gif", "/cutscenesource/sceneSound.mid", "/cutscenesource/Text2.gif");
		}
		return cutScene2;
	}
	
	/**
	 * Returns an initialized instance of the cutScene3 component.
	 * @return the initialized component instance
	 */
	public CutsceneForm get_cutScene3() {
		if (cutScene3 == null) {

			cutScene3 = new CutsceneForm(null,"/cutscenesource/water.gif", "/cutscenesource/sceneSound.mid", "/cutscenesource/Text3.gif");
		}
		return cutScene3;
	}
	
	/**
	 * Returns an initialized instance of the cutScene4 component.
	 * @return the initialized component instance
	 */
	public CutsceneForm get_cutScene4() {
		if (cutScene4 == null) {

			cutScene4 = new CutsceneForm(null,"/cutscenesource/cave.gif", "/cutscenesource/sceneSound.mid", "/cutscenesource/Text4.gif");
		}
		return cutScene4;
	}
	



	/**
	 * Returns an initialized instance of the space level component.
	 * @return the initialized component instance
	 */
	public LevelCanvas get_spaceLevel() {
		// If construction throws, the field stays null and null is returned to the caller.
		if (spaceLevel == null) {
			try{
			spaceLevel = new LevelCanvas(0,Display.getDisplay(this));			
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return spaceLevel;
	}
	

	/**
	 * Returns an initialized instance of the planet level component.
	 * @return the initialized component instance
	 */
	public LevelCanvas get_planetLevel() {
		if (planetLevel == null) {
			try{
			planetLevel = new LevelCanvas(1,Display.getDisplay(this));					
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return planetLevel;
	}

	

	/**
	 * Returns an initialized instance of the cave level component.
	 * @return the initialized component instance
	 */
	public LevelCanvas get_caveLevel() {
		if (caveLevel == null) {
			try{
			caveLevel = new LevelCanvas(3,Display.getDisplay(this));			
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return caveLevel;
	}
	

	/**
	 * Returns an initialized instance of the water level component.
	 * @return the initialized component instance
	 */
	public LevelCanvas get_waterLevel() {
		if (waterLevel == null) {
			try{
			waterLevel = new LevelCanvas(2,Display.getDisplay(this));						
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return waterLevel;
	}
	

	/**
	 * Returns an initialized instance of the credits component.
	 * @return the initialized component instance
	 */
	public CutsceneForm get_credits() {
		
		if (credits == null) {
			
			credits = new CutsceneForm(null,"/cutscenesource/EndBackGround.gif", "/cutscenesource/sceneSound.mid", "/cutscenesource/EndText.gif");
		}
		return credits;
	}
	
	public MainMenue get_menue() {
		if (menue == null) {
			menue = new MainMenue(Highscore);
		}
		return menue;
	}
	
	
}
