/*
 * Main MIDlet that drives navigation between all menu, info and result screens and starts game
 * levels. At launch it loads a title image, shows a splash for three seconds and then opens the
 * menu. Each show method builds a fresh screen, makes it current, drops its own reference and asks
 * for garbage collection. Game over and win both stop the background music first. The sound and
 * vibration flags and the score value are shared with the screens through the getters and setters.
 */
package de.belvarex;

import de.belvarex.engine.GinaGameCanvas;
import de.belvarex.engine.Midi;
import de.belvarex.gui.AnleitungScreen;
import de.belvarex.gui.ExceptionScreen;
import de.belvarex.gui.GameOverScreen;
import de.belvarex.gui.GegenstaendeScreen;
import de.belvarex.gui.GegnerScreen;
import de.belvarex.gui.GegnerZweiScreen;
import de.belvarex.gui.HighScoreScreen;
import de.belvarex.gui.LevelScreen;
import de.belvarex.gui.MenuScreen;
import de.belvarex.gui.OptionenScreen;
import de.belvarex.gui.Score;
import de.belvarex.gui.ScoreNamenEingabeScreen;
import de.belvarex.gui.SoundScreen;
import de.belvarex.gui.SplashScreen;
import de.belvarex.gui.SteuerungScreen;
import de.belvarex.gui.StoryScreen;
import de.belvarex.gui.VibrationScreen;
import de.belvarex.gui.YouWinScreen;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.MediaException;
import javax.microedition.midlet.MIDlet;

public class Belvarex extends MIDlet {

    /**
     * Public so the screens and the game canvas can reach the display. It is only set in startApp,
     * so nothing that uses it may run before that.
     */
    public Display display;
    //Screens reservieren
    private MenuScreen menu;
    private AnleitungScreen anleitung;
    private OptionenScreen optionen;
    private SoundScreen musik;
    private VibrationScreen vibration;
    private LevelScreen level;
    private HighScoreScreen highscore;
    private SplashScreen splash;
    private GameOverScreen gameOver;
    private ScoreNamenEingabeScreen namenEingabe;
    private StoryScreen story;
    private SteuerungScreen steuerung;
    private GegnerScreen gegner;
    private GegenstaendeScreen gegenstaende;
    private ExceptionScreen fehler;
    private YouWinScreen youWin;
    private GegnerZweiScreen gegnerZwei;
    /**
     * Both settings start switched on and can be changed through the setters. They are read when a
     * level starts (sound) and at game over (vibration).
     */
    private boolean sound = true;
    private boolean vib = true;
    private Score score;
    // Hintergrundmusik, läuft nur während eines Spiels
    private Midi midi;
    /**
     * Public and written from outside this class. checkHighscore and addHighscore both read it, so
     * it must hold the finished game's points before either is called.
     */
    public int scoreWert = 0;

    /**
     * The high score store is created before any screen, so getScore and checkHighscore work on
     * every later path.
     */
    public void startApp() {
        display = Display.getDisplay(this);
        score = new Score("highsc");
        Image image = null;
        try {
            image = Image.createImage("/de/belvarex/resources/menu/title.jpg");
        } catch (IOException ex) {
            showExceptionScreen();
        }
        zeigeSplash(image);
    }

    //Zeigt Splash für 3s an
    private void zeigeSplash(Image image) {
        try {
            splash = new SplashScreen(image, this);
            this.display.setCurrent(splash);
            long start = System.currentTimeMillis();
            // Spins on the clock instead of sleeping, so startApp does not return until about 3000
            // ms have passed. After that the menu replaces the splash.
            while (System.currentTimeMillis() - start < 3000) {
            }
            // The splash field is cleared so that only the display still refers to the finished
            // splash before garbage collection.
            splash = null;
            System.gc();
            this.showMenuScreen();
        } catch (Exception e) {
            showExceptionScreen();
        }
    }

    public void pauseApp() {
    }

    /**
     * Asks for collection, then tells the platform the MIDlet has ended.
     */
    public void destroyApp(boolean unconditional) {
        System.gc();
        notifyDestroyed();
    }

    //Die Showmethoden sollen nur die entsprechenden Screens starten
    public void showMenuScreen() {
        menu = new MenuScreen(this);
        display.setCurrent(menu);
        // The display keeps the current screen, so the field can be dropped at once. The same
        // pattern repeats in every show method below.
        menu = null;
        System.gc();
    }

    public void showAnleitung() {
        anleitung = new AnleitungScreen(this);
        display.setCurrent(anleitung);
        anleitung = null;
        System.gc();
    }

    public void showOptionen() {
        optionen = new OptionenScreen(this);
        display.setCurrent(optionen);
        optionen = null;
        System.gc();
    }

    public void showMusikScreen() {
        musik = new SoundScreen(this);
        display.setCurrent(musik);
        musik = null;
        System.gc();
    }

    public void showVibrationScreen() {
        vibration = new VibrationScreen(this);
        display.setCurrent(vibration);
        vibration = null;
        System.gc();
    }

    public void showLevelScreen() {
        level = new LevelScreen(this);
        display.setCurrent(level);
        level = null;
        System.gc();
    }

    public void showHighScoreScreen() {
        highscore = new HighScoreScreen(this);
        display.setCurrent(highscore);
        highscore = null;
        System.gc();
    }

    public void showScoreNamenEingabeScreen() {
        namenEingabe = new ScoreNamenEingabeScreen(this);
        display.setCurrent(namenEingabe);
        namenEingabe = null;
        System.gc();
    }

    public void showGameOverScreen() {
        stopMidi();
        // Vibrates for 1000 ms only when the vibration option is on. The music has already been
        // stopped at this point.
        if (getVib()) {
            display.vibrate(1000);
        }
        gameOver = new GameOverScreen(this);
        display.setCurrent(gameOver);
        gameOver = null;
        System.gc();
    }

    public void showYouWinScreen() {
        stopMidi();
        youWin = new YouWinScreen(this);
        display.setCurrent(youWin);
        youWin = null;
        System.gc();
    }

    public void showStory() {
        story = new StoryScreen(this);
        display.setCurrent(story);
        story = null;
        System.gc();
    }

    public void showSteuerung() {
        steuerung = new SteuerungScreen(this);
        display.setCurrent(steuerung);
        steuerung = null;
        System.gc();
    }

    public void showGegner() {
        gegner = new GegnerScreen(this);
        display.setCurrent(gegner);
        gegner = null;
        System.gc();
    }

    public void showGegnerZweiScreen() {
        gegnerZwei = new GegnerZweiScreen(this);
        display.setCurrent(gegnerZwei);
        gegnerZwei = null;
        System.gc();
    }

    public void showExceptionScreen() {
        fehler = new ExceptionScreen(this);
        display.setCurrent(fehler);
        fehler = null;
        System.gc();
    }

    public void showGegenstaende() {
        gegenstaende = new GegenstaendeScreen(this);
        display.setCurrent(gegenstaende);
        gegenstaende = null;
        System.gc();
    }

    /**
     * Creates a game canvas for the given level number, starts it and shows it. Any exception from
     * building the canvas or starting the music switches to the error screen.
     */
    public void startLevel(int levelNr) {
        GinaGameCanvas gameCanvas;
        try {
            gameCanvas = new GinaGameCanvas(this, levelNr);
            gameCanvas.start();
            display.setCurrent(gameCanvas);
            // Music is only created when sound is on. So with sound off, midi stays null and
            // stopMidi has nothing to stop.
            if (getSound()) {
                midi = new Midi();
                midi.startMidi();
            }
        } catch (Exception e) {
            showExceptionScreen();
        }
    }

    //Hält die Musik am Spielende an
    private void stopMidi() {
        // Does nothing when no music is running.
        if (midi != null) {
            try {
                midi.stopMidi();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
            // Clearing the field makes a second call, such as game over followed by another end
            // screen, a no-op.
            midi = null;
        }
    }
    
    //Überprüft ob es sich um einen Highscore handelt
    public void checkHighscore() {
        // Branches on the stored score: a qualifying score leads to name entry, otherwise straight
        // to the high score list.
        if (score.isHighscore(getScoreWert())) {
            showScoreNamenEingabeScreen();
        } else {
            showHighScoreScreen();
        }
    }

    public void setSound(boolean nSound) {
        sound = nSound;
    }

    public void setVib(boolean nVib) {
        this.vib = nVib;
    }

    public boolean getVib() {
        return vib;
    }

    public boolean getSound() {
        return sound;
    }

    public Score getScore() {
        return score;
    }

    public int getScoreWert() {
        return this.scoreWert;
    }

    /**
     * Saves the given name together with the current scoreWert into the high score store.
     */
    public void addHighscore(String name) {
        score.updateDaten(name, getScoreWert());
    }
}
