/*
 * Persists user preferences by copying the public static fields into an instance's int array and
 * boolean, serializing that instance to a file, and on load reading one back and copying its
 * values into the statics. The rest of the program reads the statics; the instance fields only
 * carry them through serialization. Slot 0 holds the language index and slot 1 the buffer size.
 */
package main;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Settings implements Serializable {
	
	public static final int LANG_ENGLISH = 0;
	public static final int LANG_SERBIAN_LATIN = 1;
	public static final int LANG_SERBIAN_CYRILLIC = 2;
	
	/**
	 * Matches the element order of the three-entry text arrays in the text package: English,
	 * Serbian Latin, Serbian Cyrillic.
	 */
	public static int LANG_SELECTED = LANG_ENGLISH;
	public static int BUFFER = 2048;
	
	public static boolean ALWAYS_ON_TOP = false;
	
	public static boolean LANG_SETT_CHANGED = false;
	public static boolean AOT_SETT_CHANGED = false;
	
	private int[] settings;
	private boolean aot;
	
	public Settings(){
		settings = new int[2];
		aot = false;
	}
	
	private int getLangSelected(){
		return settings[0];
	}
	
	private int getBuffer(){
		return settings[1];
	}
	
	public boolean getAlwaysOnTop(){
		return aot;
	}
	
	public void saveSettings(String location) throws Exception{
		File f = new File(location);
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(f));
		
		// The statics are copied into the instance before writeObject, so the file holds the
		// values current at save time.
		settings[0] = LANG_SELECTED;
		settings[1] = BUFFER;
		aot = ALWAYS_ON_TOP;
		
		System.out.println(settings[0]);
		System.out.println(settings[1]);
		System.out.println(aot);
		
		oos.writeObject(this);
		oos.close();
	}
	
	public void loadSettings(String location) throws Exception{
		Settings loadedState = null;
		
		File f = new File(location);
		// A missing file makes this line throw, before any static is changed.
		try (FileInputStream fis = new FileInputStream(f); ObjectInputStream ois = new ObjectInputStream(fis)) {
			loadedState = (Settings)ois.readObject();
		}
		
		System.out.println(loadedState.getLangSelected());
		System.out.println(loadedState.getBuffer());
		System.out.println(loadedState.getAlwaysOnTop());
		
		// Loading replaces the statics wholesale; nothing is merged with current values.
		LANG_SELECTED = loadedState.getLangSelected();
		BUFFER = loadedState.getBuffer();
		ALWAYS_ON_TOP = loadedState.getAlwaysOnTop();
	}

}
