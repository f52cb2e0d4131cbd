/*
 * Holds error texts for message dialogs, each constant a three-element array indexed by the
 * selected language: 0 English, 1 Serbian Latin, 2 Serbian Cyrillic.
 */
package text;

public class ErrorLocales {
	
	//ENG, SR, CYR
	
	public static final String[] TITLE = {
		"Program Error",
		"Programska greška",
		"Програмска грешка"
	};
	/**
	 * Each array has exactly three entries, so any language index outside 0 to 2 throws.
	 */
	public static final String[] NO_KEY = {
		"No key available.",
		"Nema priloženog ključa.",
		"Нема приложеног кључа."
	};
	
	public static final String[] NO_MOD = {
		"You need to select a mode.",
		"Morate da izaberete mod.",
		"Морате да изаберете мод."
	};
	
	public static final String[] NO_INPUT_LOCATION = {
		"Location for input file is not available.",
		"Lokacija za ulaznom fajlu ne postoji.",
		"Локација за улазни фајл не постоји."
	};
	
	public static final String[] NO_OUTPUT_LOCATION = {
		"Location for output file is not available.",
		"Lokacija za izaznom fajlu ne postoji.",
		"Локација за излазни фајл не постоји."
	};
	
	public static final String[] NO_INPUT_FILE = {
		"Input file does not exist.",
		"Ulazni fajl ne postoji.",
		"Улазни фајл не постоји."
	};
	
	/**
	 * For a chosen path that is a directory rather than a file.
	 */
	public static final String[] FOLDER_SELECTED = {
		"You have selected a folder. Select a file.",
		"Izabrali ste folder, izaberite fajl.",
		"Изабрали сте фолдер, изаберите фајл."
	};
	
	/**
	 * For a load request when no saved program state exists.
	 */
	public static final String[] NO_STATE = {
		"You don't have any program states saved.",
		"Nemate snimljeno stanje programa..",
		"Немате снимлјено стање програма."
	};

}
