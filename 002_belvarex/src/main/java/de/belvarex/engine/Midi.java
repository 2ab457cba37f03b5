/*
 * Loads a bundled MP3 into an MMAPI Player and realizes it, with endless looping (-1) and volume
 * at 100. startMidi and stopMidi start and stop that player and do nothing when it was not
 * created.
 */
package de.belvarex.engine;

import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class Midi {
	Player midiplayer;
	public Midi() {
		try { 
			InputStream midistream = getClass().getResourceAsStream("/de/belvarex/resources/simpsons.mp3");
			midiplayer = Manager.createPlayer(midistream,"audio/mpeg");
			midiplayer.realize();
			midiplayer.setLoopCount(-1);
			VolumeControl vc = (VolumeControl) midiplayer.getControl ("VolumeControl");
			vc.setLevel(100);
		}catch (Exception ex) {
			// Failures are only printed; without a player, start and stop do nothing.
			System.out.println(ex.getMessage());
		}
	}
	
	public void startMidi() throws MediaException {
		if (midiplayer != null) midiplayer.start();
	}
	
    public void stopMidi () throws MediaException
    {
    	if (midiplayer != null) midiplayer.stop();
    } // stopMidi()
    
	
}
