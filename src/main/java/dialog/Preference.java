/*
 * Shows a modal-capable preferences dialog for the interface language, the always-on-top window
 * flag and a buffer size, and writes the choices to the shared static Settings when Save is
 * pressed. The constructor builds the widgets, then setLocale fills every visible text from the
 * Locales tables for the working language, and setOther loads the checkbox and combo states from
 * Settings. Flag buttons and the Cyrillic checkbox only change the private lang copy and re-run
 * setLocale, so the rest of the program sees nothing until Save copies lang, the checkbox and the
 * combo index into Settings, saves them to a file and disposes the dialog. Cancel or closing the
 * window discards the edits by simply disposing.
 */
package dialog;

import javax.swing.JDialog;
import javax.swing.JFrame;

import main.Position;
import main.Settings;

import text.Locales;

import window.Main;

public class Preference extends JDialog {

    /**
     * Working copy of the language index, taken from Settings when the dialog is created; edits
     * stay here until Save, which is why Cancel needs no undo. Every value must be a valid index
     * into each Locales array read in setLocale.
     */
    private int lang = Settings.LANG_SELECTED;

    /**
     * Creates new form Preference
     * @param parent
     * @param modal
     */
    public Preference(JFrame parent, boolean modal) {
        // The order matters: widgets must exist before setLocale and setOther touch them, and
        // setLocale must run before setOther so the texts are already in place.
        super(parent, modal);
        initComponents();
        // Position.dialog places this dialog relative to the parent frame, using the CENTER mode.
        Position.dialog(parent, this, Position.CENTER);
        setTitle(Locales.TITLE_MAIN[lang] + " - " + Locales.TITLE_PREFERENCE[lang]);
        // The dialog follows the stored setting, not the checkbox, so ticking the box does not
        // change this window before Save.
        setAlwaysOnTop(Settings.ALWAYS_ON_TOP);
        setLocale();
        setOther();

    }

    /**
     * Builds and lays out every widget. The English texts set here are only placeholders, because
     * the constructor calls setLocale right afterwards and replaces them with the texts for lang.
     */
    private void initComponents() {

        panLanguage = new javax.swing.JPanel();
        lblSelected = new javax.swing.JLabel();
        lblSelectedInfo = new javax.swing.JLabel();
        btnFlag_USA = new javax.swing.JButton();
        btnFag_RS = new javax.swing.JButton();
        lblWindows = new javax.swing.JLabel();
        lblLocales = new javax.swing.JLabel();
        lblBuffer = new javax.swing.JLabel();
        btnSave = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();
        cbAlwaysOnTop = new javax.swing.JCheckBox();
        cbLatinToCyrillic = new javax.swing.JCheckBox();
        diagSeparator = new javax.swing.JSeparator();
        cmbbBufferSize = new javax.swing.JComboBox();

        // Closing with the window button disposes without saving, the same as Cancel.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setIconImage(Main.ICON);
        setName("PreferenceDialog"); // NOI18N
        setResizable(false);

        panLanguage.setBorder(javax.swing.BorderFactory.createTitledBorder("Language"));
        panLanguage.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N

        lblSelected.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lblSelected.setText("Selected:");

        // Font style 1 is bold and 0 is plain, so only the current language name stands out.
        lblSelectedInfo.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lblSelectedInfo.setText("English");

        btnFlag_USA.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/flags/img_american.png"))); // NOI18N
        btnFlag_USA.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFlag_USAActionPerformed(evt);
            }
        });

        // Both flag icons are loaded from the classpath under /resources/flags, so the images must
        // be packaged with the classes.
        btnFag_RS.setIcon(new javax.swing.ImageIcon(getClass().getResource("/resources/flags/img_serbian.png"))); // NOI18N
        btnFag_RS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnFag_RSActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panLanguageLayout = new javax.swing.GroupLayout(panLanguage);
        panLanguage.setLayout(panLanguageLayout);
        // Both flag buttons are pinned to 70 by 60 pixels so the icons keep their size, and the
        // trailing gap of at least 246 pixels pushes them to the left edge of the panel.
        panLanguageLayout.setHorizontalGroup(
                panLanguageLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panLanguageLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(panLanguageLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(panLanguageLayout.createSequentialGroup()
                                        .addComponent(btnFlag_USA, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addComponent(btnFag_RS, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGroup(panLanguageLayout.createSequentialGroup()
                                        .addComponent(lblSelected)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(lblSelectedInfo)))
                        .addContainerGap(246, Short.MAX_VALUE))
        );
        panLanguageLayout.setVerticalGroup(
                panLanguageLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panLanguageLayout.createSequentialGroup()
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(panLanguageLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(btnFlag_USA, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(btnFag_RS, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(panLanguageLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(lblSelected)
                                .addComponent(lblSelectedInfo)))
        );

        lblWindows.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lblWindows.setText("Windows");

        lblLocales.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        lblLocales.setText("Locals");

        lblBuffer.setFont(new java.awt.Font("Tahoma", 0, 12));
        lblBuffer.setText("Buffer Size (Bytes)");

        btnSave.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        btnSave.setText("Save");
        btnSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });

        btnCancel.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        btnCancel.setText("Cancel");
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        cbAlwaysOnTop.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        cbAlwaysOnTop.setText("Always on top");

        cbLatinToCyrillic.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        cbLatinToCyrillic.setText("Latin text to Cyrillic");
        // Starts disabled, and setOther enables it only when lang is one of the two Serbian
        // values, since the Latin or Cyrillic choice has no meaning for English.
        cbLatinToCyrillic.setEnabled(false);
        cbLatinToCyrillic.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cbLatinToCyrillicActionPerformed(evt);
            }
        });

        cmbbBufferSize.setFont(new java.awt.Font("Tahoma", 0, 12));
        // The order and values of these entries are tied to the index arithmetic in
        // btnSaveActionPerformed and setOther, which assume entry i means (i+1)*2048 bytes.
        cmbbBufferSize.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"2048", "4096", "6144", "8192", "10240"}));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(panLanguage, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(lblLocales)
                                .addComponent(cbLatinToCyrillic)
                                .addComponent(diagSeparator, javax.swing.GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addComponent(btnSave)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(btnCancel))
                                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                .addComponent(lblWindows)
                                                .addComponent(cbAlwaysOnTop))
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 213, Short.MAX_VALUE)
                                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                        .addComponent(cmbbBufferSize, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(lblBuffer))))
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(panLanguage, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(lblWindows)
                                .addComponent(lblBuffer))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(cbAlwaysOnTop)
                                .addComponent(cmbbBufferSize, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lblLocales)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbLatinToCyrillic)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(diagSeparator, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(btnCancel)
                                .addComponent(btnSave))
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        pack();
    }

    /**
     * Switches the working copy to English and disables the Cyrillic checkbox without clearing its
     * tick, so the earlier Serbian script choice stays visible if Serbian is picked again.
     */
    private void btnFlag_USAActionPerformed(java.awt.event.ActionEvent evt) {
        lang = Settings.LANG_ENGLISH;
        setLocale();
        cbLatinToCyrillic.setEnabled(false);

    }

    /**
     * Keeps Cyrillic if it is already the working language, so clicking the Serbian flag twice
     * does not silently fall back to Latin. Any other value, including English, becomes Serbian
     * Latin.
     */
    private void btnFag_RSActionPerformed(java.awt.event.ActionEvent evt) {
        if (lang != Settings.LANG_SERBIAN_CYRILLIC) {
            lang = Settings.LANG_SERBIAN_LATIN;
        }
        setLocale();
        cbLatinToCyrillic.setEnabled(true);

    }

    /**
     * The checkbox alone decides between the two Serbian scripts: ticked gives Cyrillic, unticked
     * gives Latin, and the dialog texts are redrawn in that script at once.
     */
    private void cbLatinToCyrillicActionPerformed(java.awt.event.ActionEvent evt) {
        if (cbLatinToCyrillic.isSelected()) {
            lang = Settings.LANG_SERBIAN_CYRILLIC;
        } else {
            lang = Settings.LANG_SERBIAN_LATIN;
        }
        setLocale();
    }

    /**
     * Copies the working values into the static Settings, raising a changed flag only for language
     * and always-on-top when they differ, then writes the file and closes.
     */
    private void btnSaveActionPerformed(java.awt.event.ActionEvent evt) {
        if (lang != Settings.LANG_SELECTED) {
            //Jezik je promenjen!
            Settings.LANG_SELECTED = lang;
            Settings.LANG_SETT_CHANGED = true;
        }
        if (cbAlwaysOnTop.isSelected() != Settings.ALWAYS_ON_TOP) {
            Settings.ALWAYS_ON_TOP = cbAlwaysOnTop.isSelected();
            Settings.AOT_SETT_CHANGED = true;
        }
        // Combo index 0..4 maps to 2048..10240 bytes in steps of 2048. For example, index 3 gives
        // (3+1)*2048 = 8192. This must stay in step with the list in initComponents and the inverse
        // in setOther.
        int selBufferSize = (cmbbBufferSize.getSelectedIndex()+1) * 2048;
        // Only the value is updated here, and no changed flag is set for the buffer, unlike the
        // language and always-on-top settings above.
        if (Settings.BUFFER != selBufferSize) {
            Settings.BUFFER = selBufferSize;
        }
        // Covers a sequence where the checkbox is still ticked but lang is Latin: Cyrillic chosen,
        // then the USA flag (lang becomes English, tick kept), then the Serbian flag (lang becomes
        // Latin because it was not Cyrillic). Save then stores Cyrillic to match the visible tick
        // and marks the language as changed.
        if (lang == Settings.LANG_SERBIAN_LATIN && cbLatinToCyrillic.isSelected()) {
            Settings.LANG_SELECTED = Settings.LANG_SERBIAN_CYRILLIC;
            Settings.LANG_SETT_CHANGED = true;
        }

        // The path is relative, so the file lands in the process working directory. A failed write
        // is only printed to standard error, and the dialog still closes with the new values
        // already in Settings.
        try {
            //Setings odmah sacuvaj u fajl
            (new Settings()).saveSettings("./settings.dat");
        } catch (Exception e) {
            System.err.println(e);
        }

        dispose();
    }

    /**
     * Nothing was written to Settings before this point, so disposing is enough to drop every
     * edit.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Redraws all translated texts for the current lang and marks the active flag. Only the
     * English flag gets a raised bevel, and choosing Serbian removes it. A lang value outside the
     * three known constants ends the whole program with exit status 0 before any Locales array is
     * indexed.
     */
    private void setLocale() {
        if (lang == Settings.LANG_ENGLISH) {// USA
            btnFlag_USA.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));
            lblSelectedInfo.setText(Locales.LANG_USA[lang]);
        } else if (lang == Settings.LANG_SERBIAN_LATIN || lang == Settings.LANG_SERBIAN_CYRILLIC) {// RS
            btnFlag_USA.setBorder(null);
            lblSelectedInfo.setText(Locales.LANG_RS[lang]);

        } else {
            System.exit(0);
        }
        // Every text below is looked up with lang as an array index, so each Locales array must
        // hold an entry for English, Serbian Latin and Serbian Cyrillic.
        setTitle(Locales.TITLE_MAIN[lang] + " - " + Locales.TITLE_PREFERENCE[lang]);
        panLanguage.setBorder(javax.swing.BorderFactory.createTitledBorder(Locales.CNT_PREF_LANG[lang]));
        lblSelected.setText(Locales.CNT_PREF_CHOS[lang]);
        lblWindows.setText(Locales.CNT_PREF_WIND[lang]);
        lblBuffer.setText(Locales.CNT_PREF_BUFF[lang]);
        cbAlwaysOnTop.setText(Locales.CNT_PREF_AOT[lang]);
        lblLocales.setText(Locales.CNT_PREF_LOC[lang]);
        cbLatinToCyrillic.setText(Locales.CNT_PREF_LTC[lang]);
        btnSave.setText(Locales.SAVE[lang]);
        btnCancel.setText(Locales.CANCEL[lang]);
    }

    /**
     * Postavlja sve neprevedene elemente na dijalogu
     */
    private void setOther() {
        // Loads the checkbox and combo states from the stored settings; called once from the
        // constructor, after setLocale.
        cbAlwaysOnTop.setSelected(Settings.ALWAYS_ON_TOP);
        // The script checkbox is ticked only for Cyrillic and usable only while a Serbian language
        // is active, matching the state that the flag handlers keep afterwards.
        cbLatinToCyrillic.setSelected(lang == Settings.LANG_SERBIAN_CYRILLIC);
        cbLatinToCyrillic.setEnabled(lang == Settings.LANG_SERBIAN_LATIN || lang == Settings.LANG_SERBIAN_CYRILLIC);
        // This is the inverse of the mapping in btnSaveActionPerformed, so 8192 / 2048 - 1 = 3
        // selects "8192". A BUFFER value that is not one of the listed multiples of 2048 lands on a
        // different or invalid index.
        cmbbBufferSize.setSelectedIndex(Settings.BUFFER / 2048 -1);
    }

    /**
     * Widgets created in initComponents and read by the handlers; they are only valid after
     * initComponents has run.
     */
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnFag_RS;
    private javax.swing.JButton btnFlag_USA;
    private javax.swing.JButton btnSave;
    private javax.swing.JCheckBox cbAlwaysOnTop;
    private javax.swing.JCheckBox cbLatinToCyrillic;
    private javax.swing.JComboBox cmbbBufferSize;
    private javax.swing.JSeparator diagSeparator;
    private javax.swing.JLabel lblBuffer;
    private javax.swing.JLabel lblLocales;
    private javax.swing.JLabel lblSelected;
    private javax.swing.JLabel lblSelectedInfo;
    private javax.swing.JLabel lblWindows;
    private javax.swing.JPanel panLanguage;

}
