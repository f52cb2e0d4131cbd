/*
 * Holds the window titles, labels and common words of the user interface, each as a three-element
 * array indexed by the selected language: 0 English, 1 Serbian Latin, 2 Serbian Cyrillic. Titles
 * come first, then labels for the main window, the preferences dialog and the about dialog, then
 * words shared across windows. A caller picks one text by indexing with the language setting, so
 * every array must keep the same order and length.
 */
package text;

public class Locales {
	
	//We have some titles.
		public static final String[] TITLE_MAIN = {
			"CryptoDock (DEMO) by Marko Petrović",
			"KriptoDok (DEMO) od Marka Petrovića",
			"КриптоДок (ДЕМО) од Марка Петровића"
		};
		
		/**
		 * Title of the preferences dialog, whose labels are the CNT_PREF constants below.
		 */
		public static final String[] TITLE_PREFERENCE = {
			"Preference",
			"Postavke",
			"Поставке"
		};
		
		/**
		 * Title of the about dialog, whose labels are the CNT_ABT constants below.
		 */
		public static final String[] TITLE_ABOUT = {
			"About Program",
			"O Programu",
			"О Програму"
		};
		
		//And contents.
		public static final String[] CNT_MAIN_SELECTED_ALGORITHM = {
			"Selected Algorithm:",
			"Izabrani \u0430lgoritam:",
			"Изабрани алгоритам:"
		};
		
		/**
		 * Button text for picking a file.
		 */
		public static final String[] CNT_MAIN_SELECT = {
			"Select a File",
			"Izaberite fajl",
			"Изаберите фајл"
		};
		
		public static final String[] CNT_MAIN_MODS = {
			"Mods",
			"Modovi",
			"Модови"
		};
		
		/**
		 * Encryption and decryption mode labels come as a pair; the next array is the decryption
		 * one.
		 */
		public static final String[] CNT_MAIN_ENCR_MOD = {
			"Encryption Mode",
			"Mod šifrovanja",
			"Мод шифровања"
		};
		
		public static final String[] CNT_MAIN_DECR_MOD = {
			"Decryption Mode",
			"Mod dešifrovanja",
			"Мод дешифровања"
		};
		
		public static final String[] CNT_MAIN_ADIT = {
			"Additional Info",
			"Dodatne informacije",
			"Додатне информације"
		};
		
		/**
		 * Label for the key size, which can be followed by the BIT unit word defined further down.
		 */
		public static final String[] CNT_MAIN_KEY_SIZE = {
			"Key Size:",
			"Veličina ključa:",
			"Величина кључа:"
		};
		
		public static final String[] CNT_MAIN_EEDT = {
			"\u0415\u0415/D\u0422:",
			"PVE/D:",
			"ПВЕ/Д:"
		};
		
		public static final String[] CNT_MAIN_PROG = {
			"Progress",
			"Progres",
			"Прогрес"
		};
		
		public static final String[] CNT_MAIN_KEY = {
			"Key",
			"Ključ",
			"Кључ"
		};
		
		public static final String[] CNT_MAIN_INPUT = {
			"File Input",
			"Ulazni fajl",
			"Улазни фајл"
		};
		
		/**
		 * Label for the option to delete a file once processing ends.
		 */
		public static final String[] CNT_MAIN_DELETE = {
			"Delete after?",
			"Izbriši posle?",
			"Извриши после?"
		};
		
		public static final String[] CNT_MAIN_OUTPUT = {
			"File Output",
			"Izlazni fajl",
			"Излазни фајл"
		};
		
		public static final String[] CNT_MAIN_OPTIONS = {
			"Options",
			"Opcije",
			"Опције"
		};
		
		public static final String[] CNT_MAIN_STATS = {
			"Status",
			"Status",
			"Статус"
		};
		
		/**
		 * Status words for the running and paused states of processing.
		 */
		public static final String[] CNT_MAIN_WORKING = {
			"Working",
			"Radi",
			"Ради"
		};
		
		public static final String[] CNT_MAIN_PAUSED = {
			"Paused",
			"Pauziran",
			"Паузиран"
		};
		
		/**
		 * Start and Cancel labels for the main window's processing control.
		 */
		public static final String[] CNT_MAIN_START = {
			"Start",
			"Startuj",
			"Стартуј"
		};
		
		public static final String[] CNT_MAIN_CANCEL = {
			"Cancel",
			"Odustani",
			"Одустани"
		};
		
		public static final String[] CNT_PREF_LANG = {
			"Language",
			"Jezik",
			"Језик"
		};
		
		public static final String[] CNT_PREF_CHOS = {
			"Chosen:",
			"Izabran:",
			"Изабран:"
		};
		
		public static final String[] CNT_PREF_WIND = {
			"Windows",
			"Prozori",
			"Прозори"
		};
		
		/**
		 * The label names bytes as the unit, so the entered number counts bytes.
		 */
		public static final String[] CNT_PREF_BUFF = {
			"Buffer Size (Bytes)",
			"Veličina Bafera (Bajtovi)",
			"Величина Бафера (Бајтови)"
		};
		
		/**
		 * Label for the always-on-top choice kept in the ALWAYS_ON_TOP setting.
		 */
		public static final String[] CNT_PREF_AOT = {
			"Always on top",
			"Uvek na vrhu",
			"Увек на врху"
		};
		
		public static final String[] CNT_PREF_LOC = {
			"Language settings",
			"Jezička podešavanja",
			"Језичка подешавања"
		};
		
		/**
		 * Label for converting Latin text to Cyrillic.
		 */
		public static final String[] CNT_PREF_LTC = {
			"Latin text to Cyrillyc",
			"Latinični tekst u ćirilični",
			"Латинични текст у ћирилични"
		};
		
		/**
		 * Labels for the about dialog, each paired with a value shown next to it.
		 */
		public static final String[] CNT_ABT_AUTHOR = {
			"Author:",
			"Autor:",
			"Аутор:"
		};
		
		public static final String[] CNT_ABT_YEAR = {
			"Year:",
			"Godina:",
			"Година:"
		};
		
		public static final String[] CNT_ABT_VER = {
			"Version:",
			"Verzija:",
			"Верзија:"
		};
		
		public static final String[] CNT_ABT_COPY = {
			"Copyright:",
			"Zaštita autorskog prava:",
			"Заштита ауторског права:"
		};
		
		public static final String[] CNT_ABT_COPY_INF = {
			"All rights reserved.",
			"Sva prava zadržana.",
			"Сва права задржана."
		};
		
		public static final String[] CNT_ABT_ALGN = {
			"Program name:",
			"Ime programa:",
			"Име програма:"
		};
		
		/**
		 * Program name value shown beside the previous label.
		 */
		public static final String[] CNT_ABT_ALGN_INF = {
			"CryptoDock",
			"KriptoDok",
			"КриптоДок"
		};
		
		public static final String[] CNT_ABT_CONTACT = {
			"Contact:",
			"Kontakt:",
			"Контакт:"
		};
		
		//And some globals....
		
		public static final String[] LANG_USA = {
			"English",
			"Engleski",
			"Енглески"
		};
		
		/**
		 * A single Serbian entry, while the settings tell two Serbian scripts apart.
		 */
		public static final String[] LANG_RS = {
			"Serbian",
			"Srpski",
			"Српски"
		};
		
		/**
		 * Yes and No answers for confirmation dialogs.
		 */
		public static final String[] YES = {
			"Yes",
			"Da",
			"Да"
		};
			
		public static final String[] NO = {
			"No",
			"Ne",
			"Не"
		};
		
		/**
		 * Text for the button that closes a dialog.
		 */
		public static final String[] OK = {
			"OK",
			"U redu...",
			"У реду..."
		};
		
		/**
		 * Word shown when nothing is chosen.
		 */
		public static final String[] NONE = {
			"None",
			"Nijedan",
			"Ниједан"
		};
		
		/**
		 * Word shown when a value cannot be determined.
		 */
		public static final String[] UNKOWN = {
			"Unkown",
			"Nepoznato",
			"Непознато"
		};
		
		/**
		 * Unit word for the key size.
		 */
		public static final String[] BIT = {
			"bit",
			"bita",
			"бита"
		};
		
		/**
		 * Button words shared across dialogs: Select, Save and Cancel.
		 */
		public static final String[] SELECT = {
			"Select",
			"Izaberi",
			"Изабери"
		};
		
		public static final String[] SAVE = {
			"Save",
			"Snimi",
			"Сними"
		};
		
		/**
		 * Holds the same three texts as CNT_MAIN_CANCEL, so a change to one leaves the other as it
		 * was.
		 */
		public static final String[] CANCEL = {
			"Cancel",
			"Odustani",
			"Одустани"
		};

}
