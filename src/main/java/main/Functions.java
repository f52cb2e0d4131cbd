package main;

public class Functions {
	
	//Nth power of 2.
	public static int[] NTH_VALUES = {1,2,4,8,16,32,64,128};
	

	/**
	 * Converts int[] to byte[].
	 */
	public byte[] intArrayToByteArray(int[] content) {
		byte[] t = new byte[content.length];

		for (int i = 0; i < t.length; i++) {
			// Keeps only the low 8 bits, so values above 255 wrap: 300 becomes 44, and 200 is
			// stored as the signed byte -56.
			t[i] = (byte) (content[i] & 0xff);
		}
		return t;
	}

	/**
	 * Converts byte[] to int[].
	 */
	public int[] byteArrayToIntArray(byte[] content) {
		int[] t = new int[content.length];

		for (int i = 0; i < t.length; i++) {
			// Masking undoes sign extension, so every result is in 0..255; the byte -56 comes back
			// as 200.
			t[i] = content[i] & 0xff;
		}
		return t;
	}
	
	/**
	 * Converts char[] to int[].
	 */
	public int[] charArrayToIntArray(char[] content) {
		int[] t = new int[content.length];

		for(int i = 0; i < t.length; i++) {
			// Each UTF-16 code unit is widened unchanged, giving values in 0..65535.
			t[i] = content[i];
		}
		
		return t;
	}
	
	//Packs the first 8 booleans into an int, index 0 being the lowest bit.
	public int booleanToInt(boolean[] array){
		int number = 0;
		// Needs at least 8 elements or it throws; elements past index 7 are ignored.
		// {true,false,true} padded to 8 gives 5.
		for(int i = 0; i < 8; i++){
			if(array[i])number += NTH_VALUES[i];
		}
		return number;
	}
	
	//Unpacks the lowest 8 bits of word, index 0 being the lowest bit.
	public boolean[] toBits(int word){
		boolean[] bit = new boolean[8];
		for(int i = 0; i <8; i++){
			// Bits above the eighth are dropped, so 260 unpacks the same as 4.
			bit[i] = ((word & NTH_VALUES[i])!=0);
		}
		return bit;
	}
	
}
