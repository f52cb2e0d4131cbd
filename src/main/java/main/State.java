package main;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds the last inputs so they can be saved to a file and restored later.
 */
public class State implements Serializable {
	
	/**
	 * The key string is written to the state file together with the paths.
	 */
	private String key = null, input = null, output = null;
	private boolean modSelected = false, encryptionMode = false, deleteAfter = false;
	private int keySize = 0;
	
	public State(){}
	
	/**
	 * This function sets the KEY, INPUT and OUTPUT.
	 */
	public void initInput(String k, String i, String o){
		key = k;
		input = i;
		output = o;
	}
	
	/**
	 * This function sets if mod is selected, if we are in encryption mode and if we
	 * should delete the file after modification or not.
	 */
	public void initSateVars(boolean selected, boolean encription, boolean delete){
		modSelected = selected;
		encryptionMode = encription;
		deleteAfter = delete;
	}
	
	/**
	 * This function sets the KEY size.
	 */
	public void initKeySize(int size){
		keySize = size;
	}
	
	public String getKey(){
		return key;
	}
	
	public String getInput(){
		return input;
	}
	
	public String getOutput(){
		return output;
	}
	
	public boolean isModSelected(){
		return modSelected;
	}
	
	public boolean isEncryptionSelected(){
		return encryptionMode;
	}
	
	public boolean isDeleteAfterChecked(){
		return deleteAfter;
	}
	
	public int getKeySize(){
		return keySize;
	}
	
	/**
	 * This function saves our state to a given path.
	 */
	public void saveSate(String location) throws Exception{
		File f = new File(location);
		ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(f));
		
		oos.writeObject(this);
		oos.close();
	}
	
	/**
	 * This function loads our state from a given path.
	 * 
	 * @return the loaded state, or null if no state file exists
	 */
	public State loadState(String location) throws Exception{
		State loadedState = null;
		
		File f = new File(location);
		// A missing file is the only case that returns null; an unreadable or wrong file throws.
		if(!f.exists())return loadedState; //We don't have a state saved from before.
		
		// The cast fails with ClassCastException if the file holds another serialized type.
		try (FileInputStream fis = new FileInputStream(f); ObjectInputStream ois = new ObjectInputStream(fis)) {
			loadedState = (State)ois.readObject();
		}
		
		return loadedState;
	}

}
