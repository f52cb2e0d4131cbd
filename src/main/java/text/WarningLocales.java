/*
 * Holds warning dialog texts in the same three-language order as the menu labels: English, Latin
 * script, Cyrillic script.
 */
package text;

public class WarningLocales {
    public static final String[] WARNING =
            {"Warning!", "Upozorenje!", "Упозорење!"};

    public static final String[] OVERWRITE =
            {
                    "File already exist. Overwrite it?",
                    "Fajl postoji. Da li da ga prepišem?",
                    "Фајл постоји. Да ли да га препишем?"};
}
