/*
 * Holds the text of each menu label in three languages, one public String array per label: English
 * first, then a Latin-script and a Cyrillic-script translation. Code that shows the menus has to
 * use the same index in every array to stay in one language, so the entry order must match across
 * all arrays.
 */
package text;

/**
 * Every array here has exactly three entries. Adding a language means appending one entry to each
 * array in the same position, since reading index 3 from an array left at three entries throws
 * ArrayIndexOutOfBoundsException.
 */
public class MenuLocales {
    public static final String[] MENU_PROGRAM =
            {"Program", "Program", "Програм"};

    public static final String[] MENU_ALGORITHM =
            {"Cryptho. Algorithms", "Kripto. Algoritmi", "Крипто. Алгоритми"};

    public static final String[] MENU_ALGORITHM_AUTHORS =
            {"Authors", "Autorovi", "Ауторови"};

    /**
     * Names such as NLSE-1 are only transliterated, not translated, so the first two entries match
     * and only the Cyrillic one differs.
     */
    public static final String[] MENU_ALGORITHM_AUTHORS_NLSE =
            {"NLSE-1", "NLSE-1", "НЛСЕ-1"};

    public static final String[] MENU_ALGORITHM_AUTHORS_SKY =
            {"Sky", "Nebo", "Небо"};

    public static final String[] MENU_ALGORITHM_OTHERS =
            {"Other", "Drugi", "Други"};

    /**
     * Acronym labels like AES keep one Latin spelling in the first two slots and spell the letters
     * in Cyrillic in the third.
     */
    public static final String[] MENU_ALGORITHM_OTHER_AES =
            {"AES", "AES", "АЕС"};

    public static final String[] MENU_ALGORITHM_BLOWFISH =
            {"Blowfish", "Bloufiš", "Блоуфиш"};

    public static final String[] MENU_ALGORITHM_OTHERS_DES =
            {"DES", "DES", "ДЕС"};

    public static final String[] MENU_ALGORITHM_OTHERS_TRIPLE_DES =
            {"\u0422riple DES", "Tripl DES", "Трипл ДЕС"};

    public static final String[] MENU_ALGORITHM_OTHERS_IDEA =
            {"IDEA", "IDEA", "ИДЕА"};

    public static final String[] MENU_ALGORITHM_OTHERS_SERPENT =
            {"Serpent", "Zmija", "Змија"};

    public static final String[] MENU_ALGORITHM_OTHERS_TWOFISH =
            {"Twofish", "\u0422ufiš", "T\u0443фиш"};

    public static final String[] MENU_HASH =
            {"Hash Algorithms", "Algoritmi za heširanje", "Алгоритми за хеширање"};

    public static final String[] MENU_PROGRAM_RESET_STATE =
            {"Reset State", "Resetuj stanje", "Ресетуј стање"};

    public static final String[] MENU_PROGRAM_SAVE_STATE =
            {"Save State", "Snimi stanje", "Сними стање"};

    public static final String[] MENU_PROGRAM_LOAD_STATE =
            {"Load State", "Učitaj stanje", "Учитај стање"};

    public static final String[] MENU_PROGRAM_EXIT =
            {"Exit", "Izađi", "Изађи"};

    public static final String[] MENU_EDIT =
            {"Edit", "Uređivanje", "Уређивање"};

    public static final String[] MENU_EDIT_UNDO =
            {"Undo", "Opozovi", "Опозови"};

    public static final String[] MENU_EDIT_REDO =
            {"Redo", "Ponovi", "Понови"};

    public static final String[] MENU_EDIT_CUT =
            {"Cut", "Iseci", "Исеци"};

    public static final String[] MENU_EDIT_COPY =
            {"Copy", "Umnoži", "Умножи"};

    public static final String[] MENU_EDIT_PASTE =
            {"Paste", "Ubaci", "Убаци"};

    public static final String[] MENU_OPTIONS =
            {"Options", "Opcije", "Опције"};

    public static final String[] MENU_OPTIONS_TOKEN =
            {"Use a Token", "Koristi žeton", "Користи жетон"};

    public static final String[] MENU_OPTIONS_RANDOM_KEY =
            {"Generate Random Key", "Napravi slučajni ključ", "Направи случајни кључ"};

    public static final String[] MENU_OPTIONS_PREFERENCE =
            {"Preference", "Postavke", "Поставке"};

    public static final String[] MENU_HELP =
            {"Help", "Pomoć", "Помоћ"};

    public static final String[] MENU_HELP_CONTENTS =
            {"Help Contents", "Sadržaj pomoći", "Садржај помоћи"};

    /**
     * Last label in the table; like every other entry it keeps English at index 0 and the Cyrillic
     * text at index 2.
     */
    public static final String[] MENU_HELP_ABOUT =
            {"About", "O programu", "O програму"};
}
