/*
 * Standalone MIDlet that skips all menus and opens level 1 of the game canvas directly. It then
 * loads a MIDI file from the resources and plays it once as a sound test. The player is kept in a
 * field so it can be closed when the MIDlet starts again or is destroyed.
 */
package de.belvarex.engine;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class EngineMidlet extends MIDlet {

  private Display display;
  private Player testsound;
    
    public EngineMidlet() {
    }
    
    public void startApp() {
        display = Display.getDisplay(this);
        GinaGameCanvas gameCanvas=new GinaGameCanvas(this, 1);
        gameCanvas.start();
        display.setCurrent(gameCanvas);
        // Der Player eines früheren Starts wird vor dem neuen freigegeben
        if (testsound != null) testsound.close();
        testsound = null;
        try {
            // Errors are only printed, which leaves testsound null, so the block below skips
            // playback.
            testsound = Manager.createPlayer(getClass().getResourceAsStream("/de/belvarex/resources/simpsons.mid"), "audio/midi");
        } catch (MediaException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        // Player kann fehlen, wenn das Erzeugen fehlgeschlagen ist
        if (testsound != null) {
            try {
                // Walks the player through realize and prefetch before start. Any media error
                // stops the chain and is printed.
                testsound.realize();
                testsound.prefetch();
                testsound.start();
            } catch (MediaException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    
    public void pauseApp() {
    }
    
    public void destroyApp(boolean unconditional) {
        // Releases the player if one was created. Nothing else is cleaned up here.
        if (testsound != null) testsound.close();
    }
}
