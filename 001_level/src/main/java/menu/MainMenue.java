package menu;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * Menu screen with a main menu, options, control help and highscore. It runs its own loop on a
 * thread started by start().
 */
public class MainMenue extends GameCanvas implements Runnable {
    public static boolean 	SoundSelected = true;										// Merkt sich ob der Sound ausgeschaltet ist oder nicht
    public static boolean	VibrationSelected = true;									// Merkt sich ob die Vibration ausgeschaltet ist oder nicht
    public static boolean ProgrammExit = false;
    public static volatile boolean running = false;
    public static int upgMegaCrush = 0;
    public static int upgShield = 0;
    public static int upgSecondaryWeapon = 0;
    public static int upgRepairSet = 0;
    private Thread t=null;
    private LayerManager    laManager;
    private InputStream     isStream1;
    private Image 	imActualImage;
    private Player 	pMenuS;
    private Sprite 	sBackGround;
    private Sprite 	sSteuerHilfe;
    private Sprite 	sStartA;			// Starten - Aktiv
    private Sprite 	sHighscoreA;			// Highscore - Aktiv
    private Sprite 	sOptionA;			// Option - Aktiv
    private Sprite 	sBeendenA;			// Beenden - Aktiv
    private Sprite 	sSoundA;			// Sound - Aktiv
    private Sprite 	sVibrationA;			// Vibration - Aktiv
    private Sprite 	sSteuerungA;			// Steuerung - Aktiv
    private Sprite 	sZurueckA;			// Zurück - Aktiv
    private int	iPosition = 0;			// 0-3 Hauptmenüs	0 - Starten
                                    //			1 - HiScore
                                    //			2 - Options
                                    //			3 - Beenden
                                    //		10-13 Options	10 - Sound
                                    //			11 - Vibration
                                    //			12 - Steuerung
                                    //			13 - Zurück
                                    // 	  20 - Unteroptionen	20 - Steuerung
                                    //		30 - HiScore
    private boolean keyUp,keyDown;            // Ist irgendeine Taste nach oben, nach unten, gedrückt?
    private boolean keyLeft,keyRight;
    private boolean keyFire;
    private boolean highscore;		// Wird der Highscore angezeigt?
    private int[]	Highscore = new int[10]; // Die 10 Höchsten Punkte werden gespeichert


    public MainMenue(int[] loadedHighscore)		// Übernimmt den Highscore
    {
        // true suppresses the key events for game keys; input is read only through getKeyStates().
        super(true);
        // This keeps the caller's array itself rather than a copy, so changes the caller makes
        // later appear on the highscore screen.
        Highscore = loadedHighscore;
        // Laden und Zuweisen der notwendigen Ressourcen
        laManager = new LayerManager();
        try
        {
            isStream1 = getClass().getResourceAsStream("/menusource/Misc/MainMenueTheme.mid");
            pMenuS = Manager.createPlayer(isStream1,"audio/midi");
            pMenuS.setLoopCount(-1);// Musik in Endlosschleife
            imActualImage = Image.createImage("/menusource/Buttons/Hauptmenue/SpielStarten.gif");
            // Each 200x50 cell of the image becomes one frame. Frame 0 is the normal look and
            // frame 1 the highlighted one.
            sStartA = new Sprite(imActualImage, 200, 50);
            imActualImage = Image.createImage("/menusource/Buttons/Hauptmenue/Highscore.gif");
            sHighscoreA = new Sprite(imActualImage, 200, 50);
            imActualImage = Image.createImage("/menusource/Buttons/Hauptmenue/Option.gif");
            sOptionA = new Sprite(imActualImage, 200, 50);
            imActualImage = Image.createImage("/menusource/Buttons/Hauptmenue/SpielBeenden.gif");
            sBeendenA = new Sprite(imActualImage, 200, 50);
            imActualImage = Image.createImage("/menusource/Misc/BackGround.gif");
            sBackGround = new Sprite(imActualImage);
            imActualImage = Image.createImage("/menusource/Misc/SteuerHilfe.gif");
            sSteuerHilfe = new Sprite(imActualImage);
            imActualImage = Image.createImage("/menusource/Buttons/SubMenue/Sound.gif");
            sSoundA = new Sprite(imActualImage, 200, 50);
            imActualImage = Image.createImage("/menusource/Buttons/SubMenue/Steuerung.gif");
            sSteuerungA = new Sprite(imActualImage, 200, 50);
            imActualImage = Image.createImage("/menusource/Buttons/SubMenue/Vibration.gif");
            sVibrationA = new Sprite(imActualImage, 200, 50);
            imActualImage = Image.createImage("/menusource/Buttons/SubMenue/Zurueck.gif");
            sZurueckA = new Sprite(imActualImage, 200, 50);
            // Setzen der Sichtbarkeiten
            sStartA.setVisible(false);
            sHighscoreA.setVisible(false);
            sOptionA.setVisible(false);
            sBeendenA.setVisible(false);
            sSoundA.setVisible(false);
            sSteuerungA.setVisible(false);
            sVibrationA.setVisible(false);
            sZurueckA.setVisible(false);
            sSteuerHilfe.setVisible(false);
            // X,Y-Position
            sStartA.setPosition(20, 44);
            sHighscoreA.setPosition(20, 94);
            sOptionA.setPosition(20, 144);
            sBeendenA.setPosition(20, 194);
            sSoundA.setPosition(20, 44);
            sVibrationA.setPosition(20, 94);
            sSteuerungA.setPosition(20, 144);
            sZurueckA.setPosition(20, 194);
            sBackGround.setPosition(0, 0);
            sSteuerHilfe.setPosition(0, 0);
            // Hinzufuegen der Sprites zum Manager
            laManager.append(sStartA);
            laManager.append(sHighscoreA);
            laManager.append(sOptionA);
            laManager.append(sBeendenA);
            laManager.append(sSteuerHilfe);
            laManager.append(sSoundA);
            laManager.append(sSteuerungA);
            laManager.append(sVibrationA);
            laManager.append(sZurueckA);
            laManager.append(sBackGround);
        }
        // Fehler beim Laden der Ressourcen
        catch(IOException io)
        {
            io.printStackTrace();
        }
        catch (MediaException me)
        {
            me.printStackTrace();
        }
        keyUp = false;
        keyDown = false;
        keyLeft = false;
        keyRight = false;
    }
    // Die folgenden Methoden werden normalerweise benötigt, um einen Thread starten zu können
    public void start()
    {
        t=new Thread(this);
        try
        {
            t.start();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

    }
    public void stop()
    {
        // The loop ends once running is false; interrupt() only cuts the current sleep short.
        running = false;
        try{
            t.interrupt();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    public void run()				// Thread Methode
    {
        // running is static, so all instances share it, and stopProgramm() or the start branch can
        // end this loop from input().
        running = true;
        // This draws into the canvas's off-screen buffer; flushGraphics() in drawScreen() puts it
        // on the display.
        Graphics g = getGraphics();
        try
        {
            pMenuS.start();		// Musik wird gestartet
        }
        catch(MediaException me)
        {
            me.printStackTrace();
        }
        while(running)
        {
            input();
            try
            {
                input();
                // The 50 ms pause caps the loop at about 20 input polls and redraws per second.
                Thread.sleep(50);
            }
            catch(Exception e)
            {
      	       System.err.println(e);
            }
            // Nach Start oder Beenden sind die Ressourcen bereits freigegeben
            if(!running)
                break;
            calcMenue();
            drawScreen(g, highscore);
        }
        try
        {
            // clear() sets pMenuS to null after a start or exit, so the player is only stopped
            // here if it still exists.
            if(pMenuS != null)
                pMenuS.stop();
        }
        catch(MediaException me)
        {
            me.printStackTrace();
        }
        g = null;
    }
    /**
     * Position ranges pick the screen: below 9 is the main menu, 10 to 18 the options, 20 to 29
     * the control help, 30 and above the highscore. The values 9 and 19 match no branch and leave
     * the screen as it was.
     */
    private void calcMenue()
    {
      // je nach PositionsNummer wird ein anderes Menue angezeigt
        if(iPosition < 9)
        {
            highscore = false;
            mainMenueDisp();
        }
        if(iPosition > 9 && iPosition < 19)
        {
            highscore = false;
            subMenueDisp();
        }
        if(iPosition > 19 && iPosition < 30)
        {
            highscore = false;
            subSteuerung();
        }
        // Only this branch sets highscore to true. Every other branch resets it, so the score list
        // disappears as soon as the position leaves the 30 range.
        if(iPosition > 29)
        {
            showHighscore();
        }
    }
    private void mainMenueDisp()
    {   // Das Hauptmenü wird gezeichnet
        sStartA.setVisible(true);
        sHighscoreA.setVisible(true);
        sOptionA.setVisible(true);
        sBeendenA.setVisible(true);
        sSoundA.setVisible(false);
        sSteuerungA.setVisible(false);
        sVibrationA.setVisible(false);
        sZurueckA.setVisible(false);
        sSteuerHilfe.setVisible(false);
        // Alle Bilder, die in den Menues wechseln auf das Normalbild stellen
        sStartA.setFrame(0);
        sHighscoreA.setFrame(0);
        sOptionA.setFrame(0);
        sBeendenA.setFrame(0);
        switch (iPosition)
        {
            case 0:
            {
                sStartA.setFrame(1);// Level starten
                break;
            }
            case 1:
            {
                sHighscoreA.setFrame(1);// Highscore ansehen
                break;
            }
            case 2:
            {
                sOptionA.setFrame(1);// Optionen
                break;
            }
            case 3:
            {
                sBeendenA.setFrame(1);// Spiel beenden
                break;
            }
        }
    }
    private void subMenueDisp()
    { 	// Das Untermenü wird gezeichnet
      // Alle Einträge des Hauptmenüs werden unsichtbar geschaltet
        sStartA.setVisible(false);
        sHighscoreA.setVisible(false);
        sOptionA.setVisible(false);
        sBeendenA.setVisible(false);
        sSoundA.setVisible(true);
        sSteuerungA.setVisible(true);
        sVibrationA.setVisible(true);
        sZurueckA.setVisible(true);
        sSteuerHilfe.setVisible(false);
        // Alle Bilder, die in den Menues wechseln auf das Normalbild stellen
        sSoundA.setFrame(0);
        sSteuerungA.setFrame(0);
        sVibrationA.setFrame(0);
        sSteuerHilfe.setFrame(0);
        sZurueckA.setFrame(0);
        soundstateDisp();
        vibrationstateDisp();
        // Positions 10 and 11 are left out here because soundstateDisp() and vibrationstateDisp()
        // have already set those frames.
        switch (iPosition)
        {
            case 12:
            {
                sSteuerungA.setFrame(1);// Steuerung anzeigen
                break;
            }
            case 13:
            {
                sZurueckA.setFrame(1);// Zurück zum Hauptmenü
                break;
            }
        }
    }
    private void subSteuerung()
    {
      // Das Hauptmenü wird in den Hintergrund geschoben
        sStartA.setVisible(false);
        sHighscoreA.setVisible(false);
        sOptionA.setVisible(false);
        sBeendenA.setVisible(false);
        sSoundA.setVisible(false);
        sSteuerungA.setVisible(false);
        sVibrationA.setVisible(false);
        sZurueckA.setVisible(false);
        // Die Steuerhilfe wird eingeblendet
        sSteuerHilfe.setVisible(true);
    }
    private void showHighscore()
    {
      // Das Hauptmenü wird in den Hintergrund geschoben
        sStartA.setVisible(false);
        sHighscoreA.setVisible(false);
        sOptionA.setVisible(false);
        sBeendenA.setVisible(false);
        sSoundA.setVisible(false);
        sSteuerungA.setVisible(false);
        sVibrationA.setVisible(false);
        sZurueckA.setVisible(false);
        sSteuerHilfe.setVisible(false);
        highscore = true;
    }
    /**
     * The sound sprite uses four frames: 0 means on, 1 off, 2 on and selected, 3 off and selected.
     * It gets no plain highlight frame the way the other entries do.
     */
    private void soundstateDisp()
    {
        if(iPosition == 10)
        {
            if(SoundSelected)
            {
                sSoundA.setFrame(2);
            }
            else
            {
                sSoundA.setFrame(3);
            }
        }
        else
        {
            if(SoundSelected)
            {
                sSoundA.setFrame(0);
            }
            else
            {
                sSoundA.setFrame(1);
            }
        }
    }
    /**
     * Same four-frame layout as the sound entry, keyed to position 11.
     */
    private void vibrationstateDisp()
    {
        if(iPosition == 11)
        {
            if(VibrationSelected)
            {
                sVibrationA.setFrame(2);
            }
            else
            {
                sVibrationA.setFrame(3);
            }
        }
        else
        {
            if(VibrationSelected)
            {
                sVibrationA.setFrame(0);
            }
            else
            {
                sVibrationA.setFrame(1);
            }
        }
    }
    /**
     * ProgrammExit is the public signal for code outside this class that exit was chosen; running
     * = false ends the menu loop.
     */
    private void stopProgramm()
    {
        try
        {
            pMenuS.stop();
        }
        catch(MediaException me)
        {
            me.printStackTrace();
        }
        ProgrammExit = true;
        running = false;
        try {
            clear();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void input()                            // Eingaben werden verwaltet
    {
        // getKeyStates() also reports a key pressed briefly since the last call, so taps between
        // the 50 ms polls are not lost.
        int keyStates = getKeyStates();		// Ruft den aktuellen Stand ab
        // Alle Tasten an denen jetzt eine "1" steht, wird das gespeichert
        if((keyStates & UP_PRESSED) != 0)                   // Steuerung Hoch
	    keyUp = true;
        if((keyStates & DOWN_PRESSED) != 0)                 // Steuerung Runter
	    keyDown = true;
        if((keyStates & LEFT_PRESSED) != 0)                 // Steuerung Links
	    keyLeft = true;
        if((keyStates & RIGHT_PRESSED) != 0)                // Steuerung Rechts
	    keyRight = true;
        if((keyStates & FIRE_PRESSED) != 0)                 // Schuss/Auswaehlen
	    keyFire = true;
        // Überprüft ob eine Taste gedrückt wurde und bei dem losschnappen der Taste wird der Auftrag ausgeführt
        if(keyUp && (keyStates & UP_PRESSED) == 0)
        {
            // Up wraps inside its own group: 0 goes to 3 in the main menu and 10 goes to 13 in the
            // options, so the cursor never crosses into the other range.
            if(iPosition == 0 || iPosition == 10)// Wenn man von ganz vorne nach oben geht, dann wird man an das Ende gesetzt
            {
                if(iPosition == 0)
                {
                    iPosition = 3;
                }
                else
                {
                    iPosition = 13;
                }
            }
            else if(iPosition < 20)// Steuerhilfe und HiScore haben keine Einträge
            {
                iPosition--;// Position wird bei keinen sonderfällen um eins reduziert
            }
    	    keyUp = false;
        }

        if(keyDown && (keyStates & DOWN_PRESSED) == 0)
        {
            // Down wraps the same way: 3 goes back to 0 and 13 goes back to 10.
            if(iPosition == 3 || iPosition == 13)// Wenn man von den letzten Einträgen nach unten geht, dann wird man an den Anfang teleportiert
            {
                if(iPosition == 3)
                {
                    iPosition = 0;
                }
                else
                {
                    iPosition = 10;
                }
            }
            else if(iPosition < 20)// Steuerhilfe und HiScore haben keine Einträge
            {
                iPosition++;// Position wird bei keinen Sonderfällen um eins erhöht
            }
    	    keyDown = false;
        }
        // Left and right both just toggle the setting, so either key switches it on or off.
        if(keyLeft && (keyStates & LEFT_PRESSED) == 0)          // ändert die Betriebsbereitschaft des Sounds bzw. der Vibration
        {
            if(iPosition == 10 || iPosition == 11)
            {
                if(iPosition == 10)
                {
                    SoundSelected = !(SoundSelected);
                }
                else
                {
                    VibrationSelected = !(VibrationSelected);
                }
            }
    	    keyLeft = false;
        }
        if(keyRight && (keyStates & RIGHT_PRESSED) == 0)        // ändert die Betriebsbereitschaft des Sounds bzw. der Vibration
        {
            if(iPosition == 10 || iPosition == 11)
            {
                if(iPosition == 10)
                {
                    SoundSelected = !(SoundSelected);
        }

        else
        {
                    VibrationSelected = !(VibrationSelected);
                }
            }
	    keyRight = false;
        }
        if(keyFire && (keyStates & FIRE_PRESSED) == 0)          // Schusstaste hat hier die Funktionen Startet das Spiel bzw. ruft Untermenüs auf
        {
            // Starting the game stops the music, frees the menu resources and ends the loop, while
            // ProgrammExit stays false. That separates it from choosing exit.
            if(iPosition == 0)                  // Spiel starten
            {
                try
                {
                    pMenuS.stop();
                }
                catch(MediaException me)
                {
                    me.printStackTrace();
                }
                try {
                    clear();          // Bis vor der GC-Anforderung alles wieder gelöscht
                 }
                catch (Exception e) {
                    e.printStackTrace();
                }
                running = false;
            }
            else
            {
                switch (iPosition)
                {
                    case 1:
                    {
                        iPosition = 30;// Highscore
                        break;
                    }
                    case 2:
                    {
                        iPosition = 10;//Options
                        break;
                    }
                    case 3:
                    {
                        stopProgramm();// Spiel beenden
                        iPosition = 20;
                        break;
                    }
                    case 12:
                    {
                        iPosition = 20;// Steuerung
                        break;
                    }
                    case 13:
                    {
                        iPosition = 0;//Zurück zum Hauptmenü
                        break;
                    }
                    case 20:
                    {
                        iPosition = 10;// Zurück aus der Steuerung
                        break;
                    }
                    case 30:
                    {
                        iPosition = 0;// Zurück aus HighScore
                        break;
                    }
                }
            }
	    keyFire = false;
        }
    }
    private void drawScreen (Graphics g, boolean highscore) // Zeigt den Hintergrund an
    {
        // The whole canvas is cleared first because the sprites may not cover all of it.
        g.setColor(0xFFFFFF);	// Spielbereich wird gelöscht (Weiß)
        g.fillRect (0, 0, getWidth(), getHeight());
        g.setColor (0x0000FF);	// Farbe wird beibehalten (Blau)
        // The view window is a fixed 240x289 pixels, whatever getWidth() and getHeight() return.
        laManager.setViewWindow(0, 0, 240, 289);
        laManager.paint(g, 0, 0);
        if(highscore)
        {
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE));
            // The array is read from index 9 down to 0, so index 9 is shown as first place. The
            // rows start at y = 40 and step by 20, for example index 0 at y = 220. The passed
            // array needs at least 10 entries.
            g.drawString(String.valueOf(Highscore[9]),100,40,0);  // Platz 1
            g.drawString(String.valueOf(Highscore[8]),100,60,0);  // Platz 2
            g.drawString(String.valueOf(Highscore[7]),100,80,0);  // Platz 3
            g.drawString(String.valueOf(Highscore[6]),100,100,0);  // Platz 4
            g.drawString(String.valueOf(Highscore[5]),100,120,0);  // Platz 5
            g.drawString(String.valueOf(Highscore[4]),100,140,0);  // Platz 6
            g.drawString(String.valueOf(Highscore[3]),100,160,0);  // Platz 7
            g.drawString(String.valueOf(Highscore[2]),100,180,0);  // Platz 8
            g.drawString(String.valueOf(Highscore[1]),100,200,0);  // Platz 9
            g.drawString(String.valueOf(Highscore[0]),100,220,0);  // Platz 10
            g.drawString("Drücken Sie die Feuertaste ...",20,270,0);
        }
        flushGraphics ();
    }
    /**
     * After this call the menu can't be shown again. All sprites and the manager are gone, so a
     * new instance is needed.
     */
    private void clear()			// Das Zerstören ab diesem Punkt ist für alle Methoden gleich
    {
        try
        {
            isStream1.close();
            pMenuS.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        isStream1 = null;
        laManager = null;
        pMenuS = null;
        sStartA = null;
        sHighscoreA = null;
        sOptionA = null;
        sBeendenA = null;
        sSteuerungA = null;
        sSoundA = null;
        sVibrationA = null;
        sZurueckA = null;
        sSteuerHilfe = null;
        sBackGround = null;
        imActualImage = null;
        System.gc();
    }
}
