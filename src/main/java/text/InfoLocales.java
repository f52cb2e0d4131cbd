/*
 * Holds notice texts for informational dialogs, laid out like the error texts: each constant is a
 * three-element array whose index is the selected language, so adding a language means adding an
 * entry to every array here.
 */
package text;

public class InfoLocales {
	
	//ENG, SR, CYR
	
	public static final String[] TITLE = {
		"Notice",
		"Obaveštenje",
		"Обавештење"
	};
	
	public static final String[] FINISHED = {
		"Process finished.",
		"Proces završen.",
		"Процес завршен."
	};
	
	public static final String[] DECR_SUCC = {
		"Decryption was succesfull.",
		"Dešifrovanje je uspelo.",
		"Дешифровање је успело."
	};
	
	/**
	 * The failure text names both a wrong password and a wrong file, since either one can cause
	 * it.
	 */
	public static final String[] DECR_FAIL = {
		"Decryption failed. Wrong password or file.",
		"Dešifrovanje nije uspelo. Pogrešna lozinka ili fajl.",
		"Дешифровање није успело. Погрешна лозинка или фајл."
	};
	
	public static final String[] NOT_IMPLEMENTED = {
		"Function is not yet implemented.",
		"Funkcija još uvek nije implementirana.",
		"Функција још увек није имплементирана."
	};
	
	/**
	 * Reset is refused while processing runs; the next text covers the same rule for loading.
	 */
	public static final String[] CAN_NOT_RESET = {
		"You can't reset the program state while processing.",
		"Ne možete da resetujete stanje programa za vreme procesuiranja.",
		"Не можете да ресетујете станје програма за време процесуирања."
	};
	
	/**
	 * Loading a saved state is refused while processing runs, like reset above.
	 */
	public static final String[] CAN_NOT_LOAD = {
		"You can't load the program state while processing.",
		"Ne možete da učitate stanje programa za vreme procesuiranja.",
		"Не можете да учитате станје програма за време процесуирања."
	};
	
	/**
	 * Confirms a save of the program state; the next two texts confirm a load and a reset.
	 */
	public static final String[] STATE_SAVED = {
		"You have succesfully saved your program state.",
		"Uspešno ste snimili stanje programa.",
		"Успешно сте снимили стање програма."
	};
	
	public static final String[] STATE_LOADED = {
		"You have succesfully loaded your program state.",
		"Uspešno ste učitali stanje programa.",
		"Успешно сте учитали стање програма."
	};
	
	public static final String[] STATE_RESETED = {
		"You have succesfully reseted your program state.",
		"Uspešno ste resetovali stanje programa.",
		"Успешно сте ресетовали стање програма."
	};

}
