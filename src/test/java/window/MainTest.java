/*
 * Drives the main window through the Ui helpers, which click entries by field name and read and
 * close option dialogs. Reset runs around every test, closing all windows, restoring default
 * settings and deleting settings.dat and state.dat. The tests check the start, which reads saved
 * settings and centres the window. They also check that the preference dialog relabels the window
 * and saves, that about is centred, that unimplemented entries show a notice, that state saves,
 * resets and loads, and that the random key, undo and redo work. Locale arrays are read at index 0
 * for English, 1 after Serbian Latin and 2 for Cyrillic, matching the selected language.
 */
package window;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static window.Ui.answer;
import static window.Ui.click;
import static window.Ui.get;
import static window.Ui.onEdt;
import static window.Ui.waitFor;
import static window.Ui.window;

import java.nio.charset.StandardCharsets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import algorithm.crypto.Idea;
import main.Settings;
import text.ErrorLocales;
import text.InfoLocales;
import text.Locales;
import text.MenuLocales;

/**
 * The main window's start, menus and dialogs.
 */
class MainTest {

    /**
     * Running both before and after keeps open windows and files from reaching the next test or
     * test class.
     */
    @BeforeEach
    @AfterEach
    void reset() throws Exception {
        Ui.reset();
    }

    @Test
    void startLoadsTheSettingsAndShowsTheWindowCentred() throws Exception {
        Settings.LANG_SELECTED = Settings.LANG_SERBIAN_LATIN;
        Settings.ALWAYS_ON_TOP = true;
        // The statics are saved with Serbian Latin and always-on-top, then set back. The
        // assertions can then pass only if start reads the file.
        new Settings().saveSettings("./settings.dat");
        Settings.LANG_SELECTED = Settings.LANG_ENGLISH;
        Settings.ALWAYS_ON_TOP = false;

        Main.main(new String[0]);

        // Index 1 of the title is the Serbian Latin one saved above; centred waits until the
        // window stands in the middle of the screen.
        Main main = Ui.centred((Main) window(Locales.TITLE_MAIN[1]));
        assertTrue(main.isAlwaysOnTop());
        assertEquals(Main.ICON, main.getIconImage());
        // Six menus, the first labelled with the program menu text in the loaded language.
        assertEquals(6, main.getJMenuBar().getMenuCount());
        assertEquals(MenuLocales.MENU_PROGRAM[1], main.getJMenuBar().getMenu(0).getText());
    }

    @Test
    void preferenceRelabelsTheWindowAndItsSaveIsReadAtTheNextStart() throws Exception {
        Main main = Ui.open();
        click(main, "miPreference");
        // The dialog's title is the main title and the preference title joined by " - ", in
        // English.
        JDialog preference = (JDialog) window(Locales.TITLE_MAIN[0] + " - " + Locales.TITLE_PREFERENCE[0]);
        onEdt(() -> {
            // Together with the checkbox clicks and buffer index 3, these clicks lead to the
            // Cyrillic labels, the always-on-top setting and the 8192 buffer checked below.
            Ui.<javax.swing.JButton>get(preference, "btnFag_RS").doClick();
            Ui.<JCheckBox>get(preference, "cbLatinToCyrillic").doClick();
            Ui.<JCheckBox>get(preference, "cbAlwaysOnTop").doClick();
            Ui.<JComboBox<?>>get(preference, "cmbbBufferSize").setSelectedIndex(3);
            Ui.<javax.swing.JButton>get(preference, "btnSave").doClick();
            return null;
        });

        // Save is clicked on the event thread, so the test polls until the title and the on-top
        // flag change.
        waitFor(() -> Locales.TITLE_MAIN[2].equals(main.getTitle()) && main.isAlwaysOnTop());
        assertEquals(MenuLocales.MENU_HELP[2], main.getJMenuBar().getMenu(5).getText());
        assertEquals(Locales.CNT_MAIN_START[2], Ui.<javax.swing.JButton>get(main, "btnStart").getText());
        // Save must clear both change flags.
        assertFalse(Settings.LANG_SETT_CHANGED || Settings.AOT_SETT_CHANGED);

        Settings.LANG_SELECTED = Settings.LANG_ENGLISH;
        Settings.BUFFER = 2048;
        Settings.ALWAYS_ON_TOP = false;
        // The statics are overwritten first, so the values checked next must come from the saved
        // file; buffer index 3 reads back as 8192.
        new Settings().loadSettings("./settings.dat");
        assertEquals(Settings.LANG_SERBIAN_CYRILLIC, Settings.LANG_SELECTED);
        assertEquals(8192, Settings.BUFFER);
        assertTrue(Settings.ALWAYS_ON_TOP);
    }

    @Test
    void aboutShowsItsTextsWholeCentredOnTheWindow() throws Exception {
        // The language is set before the window opens, so every label uses index 2.
        Settings.LANG_SELECTED = Settings.LANG_SERBIAN_CYRILLIC;
        Main main = Ui.open();
        click(main, "miAbout");
        JDialog about = (JDialog) window(Locales.TITLE_MAIN[2] + " - " + Locales.TITLE_ABOUT[2]);
        assertEquals(Locales.CNT_ABT_COPY_INF[2], Ui.<javax.swing.JLabel>get(about, "lblCopyrightInfo").getText());
        // Without a window manager the X server may report the dialog's first bounds for a moment.
        waitFor(() -> about.getX() == (main.getWidth() - about.getWidth()) / 2 + main.getX()
                && about.getY() == (main.getHeight() - about.getHeight()) / 2 + main.getY()
                && java.util.Arrays.stream(about.getContentPane().getComponents()).allMatch(
                        label -> label.getX() + label.getPreferredSize().width <= about.getContentPane().getWidth()));
    }

    @Test
    void entriesWithoutCodeShowTheNotice() throws Exception {
        Main main = Ui.open();
        assertTrue(Ui.<javax.swing.JRadioButtonMenuItem>get(main, "miIDEA").isSelected());
        // Answering each notice closes it, so the next click reaches the window.
        click(main, "miAES");
        assertEquals(InfoLocales.NOT_IMPLEMENTED[0], answer(InfoLocales.TITLE[0]));
        click(main, "menuHash");
        assertEquals(InfoLocales.NOT_IMPLEMENTED[0], answer(InfoLocales.TITLE[0]));
    }

    @Test
    void savedStateComesBackAfterAReset() throws Exception {
        Main main = Ui.open();
        JRadioButton decryption = get(main, "rbDecryption");
        JTextField key = get(main, "txtKey");
        JTextField input = get(main, "txtInput");
        JTextField output = get(main, "txtOutput");
        JCheckBox delete = get(main, "cbDeleteAfter");
        JComboBox<?> keySize = get(main, "cmbbKeySize");
        onEdt(() -> {
            decryption.setSelected(true);
            key.setText("key");
            input.setText("in.bin");
            output.setText("out.bin");
            delete.setSelected(true);
            // Key-size index 2 is saved together with the texts and the checkboxes.
            keySize.setSelectedIndex(2);
            return null;
        });

        click(main, "miSaveState");
        assertEquals(InfoLocales.STATE_SAVED[0], answer(InfoLocales.TITLE[0]));
        click(main, "miResetState");
        assertEquals(InfoLocales.STATE_RESETED[0], answer(InfoLocales.TITLE[0]));
        // The six values are joined with "|" so one comparison covers them all.
        java.util.concurrent.Callable<String> fields = () -> key.getText() + "|" + input.getText() + "|"
                + output.getText() + "|" + decryption.isSelected() + "|" + delete.isSelected() + "|" + keySize.getSelectedIndex();
        // Reset empties the texts, clears both checks and returns the key size to index 0.
        assertEquals("|||false|false|0", onEdt(fields));
        // Reset also leaves no mode selected in the group.
        assertTrue(onEdt(() -> Ui.<javax.swing.ButtonGroup>get(main, "grpMods").getSelection() == null));

        click(main, "miLoadState");
        assertEquals(InfoLocales.STATE_LOADED[0], answer(InfoLocales.TITLE[0]));
        assertEquals("key|in.bin|out.bin|true|true|2", onEdt(fields));
    }

    @Test
    void loadStateWithoutASavedStateSaysSo() throws Exception {
        Main main = Ui.open();
        click(main, "miLoadState");
        // Reset deleted state.dat before the test, so there is no state to load.
        assertEquals(ErrorLocales.NO_STATE[0], answer(ErrorLocales.TITLE[0]));
    }

    @Test
    void randomKeyHasTheKeySizeInCharactersAndFitsTheCipher() throws Exception {
        Main main = Ui.open();
        JTextField key = get(main, "txtKey");
        onEdt(() -> {
            // At index 2 the random key must be 64 characters, and an 8×8 key holds 64 bytes.
            Ui.<JComboBox<?>>get(main, "cmbbKeySize").setSelectedIndex(2);
            return null;
        });
        click(main, "miRandomKey");
        waitFor(() -> !key.getText().isEmpty());
        String text = onEdt(key::getText);
        // Letters and digits are one byte each in UTF-8, so the 64 characters give exactly the 64
        // bytes the cipher accepts.
        assertTrue(text.matches("[A-Za-z0-9]{64}"), text);
        Idea idea = new Idea();
        idea.setKeySize(8, 8);
        idea.setKeyContent(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void undoTakesBackATypedKeyAndRedoPutsItBack() throws Exception {
        Main main = Ui.open();
        JTextField key = get(main, "txtKey");
        onEdt(() -> {
            // replaceSelection inserts at the caret as typing does.
            key.replaceSelection("secret");
            return null;
        });
        click(main, "miUndo");
        // Clicks run later on the event thread, so each result is polled for.
        waitFor(() -> key.getText().isEmpty());
        click(main, "miRedo");
        waitFor(() -> key.getText().equals("secret"));
    }
}
