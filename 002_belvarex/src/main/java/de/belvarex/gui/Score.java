package de.belvarex.gui;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.rms.RecordStore;

/**
 * Die <code>Score</code>-Klasse ist eine Klasse zur Speicherung und Pflege 
 * von Punkte- bzw. Zeitergebnissen. Dies wird in Spielen genutzt um Results
 * zu speichern.<br> 
 * Daten werden lokal auf dem Handy gespeichert.
 */
public class Score
{
	/**
	 * Die Namensfelder.
	 */
	private String[] namen; 
	
	/**
	 * Die Punktefelder.
	 */
	private int[] punkte;
	
	// RecordStore, auf den gespeichert wird
    private RecordStore recordStore;
    
    // Pfad für den Recordstore
    private String pfad;
	
	/**
	 * Konstruktor.
	 * 
	 * @param pfad Recordstorename
	 */
	public Score (String pfad)
	{  
	    // Exactly five ranks are kept. punkte stays sorted descending with index 0 as the best,
	    // and namen[i] belongs to punkte[i].
	    this.namen = new String[5];
	    this.punkte = new int[namen.length];
	    this.pfad = pfad;
	    
		// gespeicherte Daten laden
		ladeDaten ();
	}
	
	/**
	 * Lädt die Daten aus dem Speicher.
	 */
	private void ladeDaten ()
	{
	  // Rank i is stored as record id i+1, as an int score followed by a UTF name. A non-empty
	  // store is read as holding at least five such records. If any step throws, the entries not
	  // yet read keep their initial values (0 and null).
	  try
	  {
	    // Mit true stellen wir sicher, das der Recordstore
	    // angelegt wird, falls er noch nicht existiert.
	    recordStore = RecordStore.openRecordStore(pfad,true);
	    
	    // Testen ob der Recordstore gefüllt ist
	    if (recordStore.getNumRecords() > 0)
	    {
	      for (int i=0;i<namen.length;i++)
	      {
	        // Datensätze einlesen
	        byte[] record = recordStore.getRecord(i+1);
	          
	        // Handles für das einlesen erstellen
	        DataInputStream istream = new DataInputStream(
	           new ByteArrayInputStream(record,0,record.length));
	          
	        // nun werden die Daten richtig eingelesen!
	            
	        punkte[i] = istream.readInt(); // Punkte als Integer
	        // The read order must mirror the write order: first int, then UTF.
	        namen[i] = istream.readUTF();  // NAMEN
	      }
	    }
	    else
	    {
	      // es gibt noch keinen Recordstore, also müssen hier
	      // Standardwerte gesetzt werden!
	      
	      punkte[0] = 0;
	      // On first run, five zero-point entries are written, so record ids 1 to 5 exist for
	      // later setRecord calls.
	      namen[0] = "Bart";
	      
	      punkte[1] = 0; 
	      namen[1] = "Homer";
	      
	      punkte[2] = 0;
	      namen[2] = "Marge";
	      
	      punkte[3] = 0; 
	      namen[3] = "Maggie";
	      
	      punkte[4] = 0; 
	      namen[4] = "Lisa";
	      
	      // wir schreiben also nun diese Standardwerte
	                
	      // im recordstore ab index 1 sind alle Records!
	      for (int i=0;i<namen.length;i++)
	      {
	        // Streams zum Speichern anlegen
	        ByteArrayOutputStream bstream = new ByteArrayOutputStream(12);
	        // 12 is only an initial capacity, and the buffer grows for longer names.
	        DataOutputStream ostream = new DataOutputStream(bstream);
	        
	        // Daten schreiben
	        ostream.writeInt(punkte[i]);
	        ostream.writeUTF(namen[i]);
	                
	        // Daten übermitteln ;-)
	        ostream.flush();
	        ostream.close();
	        
	        // Byte Daten holen
	        byte[] record = bstream.toByteArray();
	        
	        // nun können wir die Daten schreiben
	        recordStore.addRecord(record, 0, record.length);
	      }
	    }
	    // The store is closed after loading and reopened for each save.
	    recordStore.closeRecordStore();
	  }
	  catch (Exception e)
	  {
	    // Hmmm, Fehler beim Laden oder Speichern!
	    // Ohne Auswirkungen, da die Werte im RAM liegen
		new Alert("Fehler","Es ist ein Fehler aufgetreten! \n Bitte wenden Sie sich an den Hersteller.",null,null);
	  }
	}
	
	/**
	 * Fügt einen neuen Score in die Liste ein.<br>
	 * Der neue Score wird nur eingesetzt, wenn er einen Highscore erzielt hat.
	 * 
	 * @param name Der Name des Spielers
	 * @param wert Die Anzahl der Punkte die der Spieler erhalten hat
	 */
	public void updateDaten (String name, int wert)
	{
	  // Only a score strictly above the last rank is taken. The new score overwrites the last slot
	  // and bubbles up while it is greater than the one above, so equal scores keep the older
	  // entry higher. For example, [50,40,30,20,10] plus 35 gives [50,40,35,30,20].
	  if (isHighscore(wert))
	  {
		// Den untersten Score fallen lassen, so dass
	    // der aktuelle Score an dessen Stelle rutscht
	    punkte[punkte.length-1] = wert;
	    // beim string einfach den Name überschreiben
	    namen[namen.length-1] = name;
	    // damit der angefügte Wert in der Liste an einer entsprechenden Stelle
	    // eingefügt wird, müssen die Highscores eventuell versetzt werden
	    // wir tauschen solange, bis der Wert nicht mehr größer ist als der darüber
	    for (int i=namen.length-2; i>=0 && punkte[i+1] > punkte[i]; i--)
	    {
	      // Zwischenspeicher
	      int speicher = punkte[i];
	      punkte[i] = punkte[i+1];
	      punkte[i+1] = speicher;
	      
	      // Namen auch versetzen
	      String temp = namen[i];
	      namen[i] = namen[i+1];
	      namen[i+1] = temp;
	    }
	    // Änderungen speichern
	    updateRecordStore();
	  }
	}
	
	/**
	 * Prüft ob die eingegebene Score-Zahl für einen Highscore ausreicht.
	 * @param score die Punkteanzahl
	 * @return true, wenn Punkte größer als der kleinste Score sind / false sonst
	 */
	public boolean isHighscore (int score)
	{
	  // hier wird immer auf einen niedrigeren Score getestet, da die Punkteliste
	  // absteigend geordnet ist
	  if (score > punkte[punkte.length-1])
		  return true;
	  else
		  return false;
	}
	
	/**
	 * Speichert die Aenderungen in den Recordstore.
	 */
	private void updateRecordStore ()
	{
	  try
	  {
	    // Mit true stellen wir sicher, das der Recordstore
	    // angelegt wird, falls er noch nicht existiert.
	    recordStore = RecordStore.openRecordStore(pfad,true);
	    
	    // All five ranks are rewritten in place with setRecord on ids 1 to 5, which relies on
	    // those records already existing.
	    for (int i=0;i<namen.length;i++)
	    {
	      // Streams zum Speichern anlegen
	      ByteArrayOutputStream bstream = new ByteArrayOutputStream(12);
	      DataOutputStream ostream = new DataOutputStream(bstream);
	      
	      // Daten schreiben
	      ostream.writeInt(punkte[i]);
	      ostream.writeUTF(namen[i]);
	            
	      // Daten übermitteln ;-)
	      ostream.flush();
	      ostream.close();
	      
	      // Byte Daten holen
	      byte[] record = bstream.toByteArray();
	      
	      // nun können wir die Daten schreiben
	      recordStore.setRecord(i+1, record, 0, record.length);
	    }
	    // und schließen
	    recordStore.closeRecordStore();
	  }
	  catch (Exception e)
	  {
	    // Hmmm, Fehler beim Speichern!
	    // Ohne Auswirkungen, da die Werte im RAM liegen
		  new Alert("Fehler","Es ist ein Fehler aufgetreten! \n Bitte wenden Sie sich an den Hersteller.",null,null);
	  }
	}
	
	/**
	 * Gibt den Highscore des angegebenen Spielers zurück.
	 * @param i Spielernummer
	 * @return den Highscore
	 */
	public int getPunkte (int i)
	{
	  // An index out of range returns -1 instead of throwing.
	  if (i >=0 && i < punkte.length)
	    return punkte[i];
	  else
	    return -1;
	}
	
	/**
	 * Gibt den Namen des Spielers zurück.
	 * @param i Spielernummer
	 * @return den Spielernamen
	 */
	public String getName (int i)
	{
	  // An index out of range returns an empty string.
	  if (i >=0 && i < namen.length)
	    return namen[i];
	  else
	    return "";
	}
	
	/**
	 * Gibt die Anzahl der Highscores zurück.
	 * @return die Anzahl aller Highscores
	 */
	public int getLength ()
	{
	  // Always 5, the fixed table size.
	  return namen.length;
	}
}
