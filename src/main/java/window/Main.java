/*
 * Builds the program window, in which the user picks a mode, a key, a key size and the input and
 * output paths, and runs the file through the Idea cipher. Start checks the form and hands its
 * values to a FileProcess worker, which reads the input buffer by buffer off the event thread and
 * writes the result. Progress and estimated time left flow back to the event thread through
 * process and done. The fileProcess field is the shared flag between these parts: it is non-null
 * while a job runs, setStatus reads it to swap the Start and Cancel buttons, reset and load refuse
 * to act while it is set, and done clears it. The form can be saved to and loaded from a fixed
 * state file, and settings are loaded in main before the window exists.
 */
package window;

import java.awt.Image;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.text.DefaultEditorKit;
import javax.swing.undo.UndoManager;

import algorithm.crypto.Idea;

import dialog.About;
import dialog.Preference;

import main.Position;
import main.Settings;
import main.State;

import text.ErrorLocales;
import text.InfoLocales;
import text.Locales;
import text.MenuLocales;
import text.WarningLocales;

/**
 * Main program window.
 * <p>Window holding the program menus and the content used to encrypt
 * or decrypt a file with the selected algorithm, and the program start.</p>
 *
 */
public class Main extends JFrame {
    /**
     * Program icon, used by every program window.
     */
    public static Image ICON = new ImageIcon(Main.class.getResource("/resources/img_icon.png")).getImage();
    /**
     * Location of the settings file.
     */
    private static final String SETTINGS_LOCATION = "./settings.dat";
    /**
     * Location of the saved program state.
     */
    private static final String STATE_LOCATION = "./state.dat";
    /**
     * Key sizes in bits, in the key size box order.
     */
    private static final int[] KEY_SIZES = {128, 256, 512};
    /**
     * Key matrix rows and columns for each key size.
     */
    private static final int[][] KEY_MATRIX = {{4, 4}, {4, 8}, {8, 8}};
    /**
     * Characters of a random key.
     */
    private static final String KEY_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    /**
     * File process running now, null while paused.
     */
    private FileProcess fileProcess = null;
    /**
     * Undo manager of the key, input and output fields.
     */
    private UndoManager undoManager = new UndoManager();

    /**
     * Main window constructor.
     *
     * @see Position#form(JFrame, int)
     */
    public Main() {
        // Must run before setLocale, which sets the texts and fills the key size list on the
        // components created here; until then the key size box has no items.
        initComponents();
        // Also calls setStatus and pack, so the buttons start as Start enabled and Cancel disabled
        // and the window is sized to the translated texts.
        setLocale();
        setIconImage(ICON);
        // Settings were already loaded in main before this constructor was queued, so the saved
        // value is used here.
        setAlwaysOnTop(Settings.ALWAYS_ON_TOP);
        // Placed after the pack calls so the centering uses the final window size.
        Position.form(this, Position.CENTER);
    }

    /**
     * Init components.
     */
    private void initComponents() {

        grpMods = new javax.swing.ButtonGroup();
        grpAlgorithm = new javax.swing.ButtonGroup();
        panMods = new javax.swing.JPanel();
        rbEncryption = new javax.swing.JRadioButton();
        rbDecryption = new javax.swing.JRadioButton();
        panKey = new javax.swing.JPanel();
        txtKey = new javax.swing.JTextField();
        panInput = new javax.swing.JPanel();
        txtInput = new javax.swing.JTextField();
        btnInput = new javax.swing.JButton();
        panOutput = new javax.swing.JPanel();
        txtOutput = new javax.swing.JTextField();
        btnOutput = new javax.swing.JButton();
        panOptions = new javax.swing.JPanel();
        cbDeleteAfter = new javax.swing.JCheckBox();
        panAdditional = new javax.swing.JPanel();
        lblAlgorithm = new javax.swing.JLabel();
        lblAlgorithmInfo = new javax.swing.JLabel();
        lblKeySize = new javax.swing.JLabel();
        cmbbKeySize = new javax.swing.JComboBox();
        lblEEDT = new javax.swing.JLabel();
        lblEEDTInfo = new javax.swing.JLabel();
        panProgress = new javax.swing.JPanel();
        pbProgress = new javax.swing.JProgressBar();
        lblStatus = new javax.swing.JLabel();
        lblStatusInfo = new javax.swing.JLabel();
        btnStart = new javax.swing.JButton();
        btnCancel = new javax.swing.JButton();
        menuBar = new javax.swing.JMenuBar();
        menuProgram = new javax.swing.JMenu();
        miResetState = new javax.swing.JMenuItem();
        miSaveState = new javax.swing.JMenuItem();
        miLoadState = new javax.swing.JMenuItem();
        miExit = new javax.swing.JMenuItem();
        menuAlgorithm = new javax.swing.JMenu();
        menuAuthors = new javax.swing.JMenu();
        miNLSE = new javax.swing.JMenuItem();
        miSky = new javax.swing.JMenuItem();
        menuOthers = new javax.swing.JMenu();
        miAES = new javax.swing.JMenuItem();
        miBlowfish = new javax.swing.JMenuItem();
        miDES = new javax.swing.JMenuItem();
        miTripleDES = new javax.swing.JMenuItem();
        miIDEA = new javax.swing.JRadioButtonMenuItem();
        miSerpent = new javax.swing.JMenuItem();
        miTwofish = new javax.swing.JMenuItem();
        menuHash = new javax.swing.JMenu();
        menuEdit = new javax.swing.JMenu();
        miUndo = new javax.swing.JMenuItem();
        miRedo = new javax.swing.JMenuItem();
        miCut = new javax.swing.JMenuItem();
        miCopy = new javax.swing.JMenuItem();
        miPaste = new javax.swing.JMenuItem();
        menuOptions = new javax.swing.JMenu();
        miToken = new javax.swing.JMenuItem();
        miRandomKey = new javax.swing.JMenuItem();
        miPreference = new javax.swing.JMenuItem();
        menuHelp = new javax.swing.JMenu();
        miHelpContents = new javax.swing.JMenuItem();
        miAbout = new javax.swing.JMenuItem();

        // Closing the window ends the program, as the Exit item does.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setName("MainWindow"); // NOI18N

        // The group makes the two modes exclusive; neither is selected at first, so getSelection
        // stays null until the user picks one, which Start and Save State both test.
        grpMods.add(rbEncryption);
        grpMods.add(rbDecryption);

        javax.swing.GroupLayout panModsLayout = new javax.swing.GroupLayout(panMods);
        panMods.setLayout(panModsLayout);
        panModsLayout.setHorizontalGroup(
                panModsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(panModsLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(rbEncryption)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(rbDecryption)
                        .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        panModsLayout.setVerticalGroup(
                panModsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(rbEncryption)
                .addComponent(rbDecryption)
        );

        // All three fields feed the same undoManager, so undo and redo walk one shared history
        // across key, input and output, in the order the edits were made.
        txtKey.getDocument().addUndoableEditListener(undoManager);

        javax.swing.GroupLayout panKeyLayout = new javax.swing.GroupLayout(panKey);
        panKey.setLayout(panKeyLayout);
        panKeyLayout.setHorizontalGroup(
                panKeyLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(txtKey, javax.swing.GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                .addContainerGap()
        );
        panKeyLayout.setVerticalGroup(
                panKeyLayout.createSequentialGroup()
                .addComponent(txtKey, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap()
        );

        // Shares the undo history registered for the key field.
        txtInput.getDocument().addUndoableEditListener(undoManager);
        btnInput.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnInputActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panInputLayout = new javax.swing.GroupLayout(panInput);
        panInput.setLayout(panInputLayout);
        panInputLayout.setHorizontalGroup(
                panInputLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(txtInput, javax.swing.GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnInput)
                .addContainerGap()
        );
        panInputLayout.setVerticalGroup(
                panInputLayout.createSequentialGroup()
                .addGroup(panInputLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtInput, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnInput))
                .addContainerGap()
        );

        // Shares the undo history registered for the key field.
        txtOutput.getDocument().addUndoableEditListener(undoManager);
        btnOutput.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnOutputActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout panOutputLayout = new javax.swing.GroupLayout(panOutput);
        panOutput.setLayout(panOutputLayout);
        panOutputLayout.setHorizontalGroup(
                panOutputLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(txtOutput, javax.swing.GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnOutput)
                .addContainerGap()
        );
        panOutputLayout.setVerticalGroup(
                panOutputLayout.createSequentialGroup()
                .addGroup(panOutputLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(txtOutput, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(btnOutput))
                .addContainerGap()
        );

        javax.swing.GroupLayout panOptionsLayout = new javax.swing.GroupLayout(panOptions);
        panOptions.setLayout(panOptionsLayout);
        panOptionsLayout.setHorizontalGroup(
                panOptionsLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(cbDeleteAfter)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        panOptionsLayout.setVerticalGroup(
                panOptionsLayout.createSequentialGroup()
                .addComponent(cbDeleteAfter)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout panAdditionalLayout = new javax.swing.GroupLayout(panAdditional);
        panAdditional.setLayout(panAdditionalLayout);
        panAdditionalLayout.setHorizontalGroup(
                panAdditionalLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panAdditionalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(lblAlgorithm)
                        .addComponent(lblKeySize)
                        .addComponent(lblEEDT))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panAdditionalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(lblAlgorithmInfo)
                        .addComponent(cmbbKeySize, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblEEDTInfo))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        panAdditionalLayout.setVerticalGroup(
                panAdditionalLayout.createSequentialGroup()
                .addGroup(panAdditionalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lblAlgorithm)
                        .addComponent(lblAlgorithmInfo))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panAdditionalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lblKeySize)
                        .addComponent(cmbbKeySize, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panAdditionalLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lblEEDT)
                        .addComponent(lblEEDTInfo))
                .addContainerGap()
        );

        // The 0 to 100 range matches the percentage FileProcess passes to setProgress.
        pbProgress.setMinimum(0);
        pbProgress.setMaximum(100);
        pbProgress.setStringPainted(true);

        javax.swing.GroupLayout panProgressLayout = new javax.swing.GroupLayout(panProgress);
        panProgress.setLayout(panProgressLayout);
        panProgressLayout.setHorizontalGroup(
                panProgressLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(pbProgress, javax.swing.GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                        .addGroup(panProgressLayout.createSequentialGroup()
                                .addComponent(lblStatus)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblStatusInfo)))
                .addContainerGap()
        );
        panProgressLayout.setVerticalGroup(
                panProgressLayout.createSequentialGroup()
                .addComponent(pbProgress, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panProgressLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(lblStatus)
                        .addComponent(lblStatusInfo))
                .addContainerGap()
        );

        // Start reads the form, builds a FileProcess and executes it.
        btnStart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnStartActionPerformed(evt);
            }
        });

        // Cancel is only enabled by setStatus while a process exists.
        btnCancel.setEnabled(false);
        btnCancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        // One listener is shared by every entry without a function; each shows the same
        // not-implemented notice.
        java.awt.event.ActionListener notImplemented = new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                notImplementedActionPerformed(evt);
            }
        };

        miResetState.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miResetStateActionPerformed(evt);
            }
        });
        menuProgram.add(miResetState);

        miSaveState.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miSaveStateActionPerformed(evt);
            }
        });
        menuProgram.add(miSaveState);

        miLoadState.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miLoadStateActionPerformed(evt);
            }
        });
        menuProgram.add(miLoadState);
        menuProgram.addSeparator();

        miExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miExitActionPerformed(evt);
            }
        });
        menuProgram.add(miExit);

        menuBar.add(menuProgram);

        miNLSE.addActionListener(notImplemented);
        menuAuthors.add(miNLSE);
        miSky.addActionListener(notImplemented);
        menuAuthors.add(miSky);
        menuAlgorithm.add(menuAuthors);

        miAES.addActionListener(notImplemented);
        menuOthers.add(miAES);
        miBlowfish.addActionListener(notImplemented);
        menuOthers.add(miBlowfish);
        miDES.addActionListener(notImplemented);
        menuOthers.add(miDES);
        miTripleDES.addActionListener(notImplemented);
        menuOthers.add(miTripleDES);
        // IDEA is the only algorithm, so it stays selected.
        grpAlgorithm.add(miIDEA);
        miIDEA.setSelected(true);
        menuOthers.add(miIDEA);
        miSerpent.addActionListener(notImplemented);
        menuOthers.add(miSerpent);
        miTwofish.addActionListener(notImplemented);
        menuOthers.add(miTwofish);
        menuAlgorithm.add(menuOthers);

        menuBar.add(menuAlgorithm);

        // Only opening the menu is handled; closing or cancelling it does nothing.
        menuHash.addMenuListener(new javax.swing.event.MenuListener() {
            public void menuSelected(javax.swing.event.MenuEvent evt) {
                menuHashMenuSelected(evt);
            }
            public void menuDeselected(javax.swing.event.MenuEvent evt) {
            }
            public void menuCanceled(javax.swing.event.MenuEvent evt) {
            }
        });
        menuBar.add(menuHash);

        miUndo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miUndoActionPerformed(evt);
            }
        });
        menuEdit.add(miUndo);

        miRedo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miRedoActionPerformed(evt);
            }
        });
        menuEdit.add(miRedo);
        menuEdit.addSeparator();

        // The editor kit actions work on the text field that has the focus.
        miCut.addActionListener(new DefaultEditorKit.CutAction());
        menuEdit.add(miCut);
        miCopy.addActionListener(new DefaultEditorKit.CopyAction());
        menuEdit.add(miCopy);
        // Like cut and copy, paste targets whichever text field has the focus, so it works for the
        // key, input and output fields alike.
        miPaste.addActionListener(new DefaultEditorKit.PasteAction());
        menuEdit.add(miPaste);

        menuBar.add(menuEdit);

        miToken.addActionListener(notImplemented);
        menuOptions.add(miToken);

        miRandomKey.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miRandomKeyActionPerformed(evt);
            }
        });
        menuOptions.add(miRandomKey);

        miPreference.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miPreferenceActionPerformed(evt);
            }
        });
        menuOptions.add(miPreference);

        menuBar.add(menuOptions);

        miHelpContents.addActionListener(notImplemented);
        menuHelp.add(miHelpContents);

        miAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                miAboutActionPerformed(evt);
            }
        });
        menuHelp.add(miAbout);

        menuBar.add(menuHelp);

        // The menu bar is set before pack so its height is part of the computed window size.
        setJMenuBar(menuBar);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(panMods, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(panKey, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(panInput, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(panOutput, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(panOptions, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(panAdditional, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addComponent(panProgress, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(btnStart)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(btnCancel)))
                .addContainerGap()
        );
        layout.setVerticalGroup(
                layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panMods, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panKey, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panInput, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panOutput, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                        .addComponent(panOptions, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(panAdditional, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panProgress, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(btnStart)
                        .addComponent(btnCancel))
                .addContainerGap()
        );

        // This first pack uses empty texts; setLocale packs again once the texts are filled.
        pack();
    }

    /**
     * Select the input file.
     */
    private void btnInputActionPerformed(java.awt.event.ActionEvent evt) {
        // The chosen path replaces the input field text, which Start later checks.
        selectFile(txtInput);
    }

    /**
     * Select the output file.
     */
    private void btnOutputActionPerformed(java.awt.event.ActionEvent evt) {
        // The chosen path replaces the output field text, which Start later checks.
        selectFile(txtOutput);
    }

    /**
     * Start the file process.
     * <p>This method checks the content in the order the user fills it,
     * shows the first problem found, and asks before an output file is
     * overwritten.</p>
     */
    private void btnStartActionPerformed(java.awt.event.ActionEvent evt) {
        // The language index is read once and used for every message of this start attempt.
        int lang = Settings.LANG_SELECTED;
        // The input path stays as typed; relative paths are resolved against the working directory
        // by the File checks below.
        File input = new File(txtInput.getText());
        // Made absolute so getParentFile returns a folder even for a bare name: for example
        // "out.bin" gets the working directory as its parent instead of null.
        File output = new File(txtOutput.getText()).getAbsoluteFile();
        String error = null;

        // Only the first failing check sets the error; with an empty key and an empty input path,
        // just the missing key message is shown.
        if (grpMods.getSelection() == null) {
            error = ErrorLocales.NO_MOD[lang];
        } else if (txtKey.getText().isEmpty()) {
            error = ErrorLocales.NO_KEY[lang];
        } else if (txtInput.getText().isEmpty()) {
            error = ErrorLocales.NO_INPUT_LOCATION[lang];
        } else if (input.isDirectory()) {
            error = ErrorLocales.FOLDER_SELECTED[lang];
        } else if (!input.exists()) {
            error = ErrorLocales.NO_INPUT_FILE[lang];
        } else if (txtOutput.getText().isEmpty() || !output.getParentFile().isDirectory()) {
            error = ErrorLocales.NO_OUTPUT_LOCATION[lang];
        }
        if (error != null) {
            showError(error);
            return;
        }
        // Index 0 is the Yes button; No or closing the dialog, which returns a different value,
        // stops the start.
        if (output.exists()) {
            String[] options = {Locales.YES[lang], Locales.NO[lang]};
            if (JOptionPane.showOptionDialog(this, WarningLocales.OVERWRITE[lang], WarningLocales.WARNING[lang],
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]) != 0) {
                return;
            }
        }

        // The values are copied into the worker now, so edits to the form during the run do not
        // change it; the key size goes in as the box index, not as bits.
        fileProcess = new FileProcess(rbEncryption.isSelected(), txtKey.getText(), cmbbKeySize.getSelectedIndex(),
                input, output, cbDeleteAfter.isSelected());
        // The progress is reset to 0 before setStatus so the time left shows as unknown for the
        // new run.
        pbProgress.setValue(0);
        // fileProcess is already set, so setStatus shows the working status, disables Start and
        // enables Cancel.
        setStatus();
        // Runs doInBackground on a worker thread; done later runs on the event thread.
        fileProcess.execute();
    }

    /**
     * Stop the file process.
     */
    private void btnCancelActionPerformed(java.awt.event.ActionEvent evt) {
        // The null test covers Cancel being pressed after the process has already finished.
        if (fileProcess != null) {
            // false means the worker thread is not interrupted: the loop sees isCancelled between
            // buffers, so the current buffer is finished first, and done then receives a
            // CancellationException from get.
            fileProcess.cancel(false);
        }
    }

    /**
     * Reset the content to its start values.
     */
    private void miResetStateActionPerformed(java.awt.event.ActionEvent evt) {
        // While a process runs the form is left unchanged and a notice is shown instead.
        if (fileProcess != null) {
            showInfo(InfoLocales.CAN_NOT_RESET[Settings.LANG_SELECTED]);
            return;
        }
        // Clearing the group leaves neither mode selected, the same as at program start.
        grpMods.clearSelection();
        txtKey.setText("");
        txtInput.setText("");
        txtOutput.setText("");
        cbDeleteAfter.setSelected(false);
        // Index 0 is the 128 bit size, the first entry of KEY_SIZES.
        cmbbKeySize.setSelectedIndex(0);
        // Only the bar is reset; the status label and time left text keep their values.
        pbProgress.setValue(0);
        showInfo(InfoLocales.STATE_RESETED[Settings.LANG_SELECTED]);
    }

    /**
     * Save the content as the program state.
     *
     * @see State#saveSate(String)
     */
    private void miSaveStateActionPerformed(java.awt.event.ActionEvent evt) {
        // Saving has no running-process check, since it only reads the form.
        State state = new State();
        state.initInput(txtKey.getText(), txtInput.getText(), txtOutput.getText());
        // A separate flag records whether any mode is chosen, because rbEncryption being false
        // alone cannot tell decryption from no selection.
        state.initSateVars(grpMods.getSelection() != null, rbEncryption.isSelected(), cbDeleteAfter.isSelected());
        // The size is stored in bits, not as the box index; loading maps it back by searching
        // KEY_SIZES, for example 256 gives index 1.
        state.initKeySize(KEY_SIZES[cmbbKeySize.getSelectedIndex()]);
        try {
            // STATE_LOCATION is relative, so the file lands in the working directory of the
            // program.
            state.saveSate(STATE_LOCATION);
            showInfo(InfoLocales.STATE_SAVED[Settings.LANG_SELECTED]);
        } catch (Exception e) {
            // Any failure is shown with its own message text.
            showError(e.getMessage());
        }
    }

    /**
     * Load the content from the saved program state.
     *
     * @see State#loadState(String)
     */
    private void miLoadStateActionPerformed(java.awt.event.ActionEvent evt) {
        // While a process runs the form is left unchanged and a notice is shown instead.
        if (fileProcess != null) {
            showInfo(InfoLocales.CAN_NOT_LOAD[Settings.LANG_SELECTED]);
            return;
        }
        try {
            State state = (new State()).loadState(STATE_LOCATION);
            // A null state is treated as nothing saved yet and reported as an error.
            if (state == null) {
                showError(ErrorLocales.NO_STATE[Settings.LANG_SELECTED]);
                return;
            }
            // The group is cleared first so a state saved with no mode leaves both buttons
            // unselected.
            grpMods.clearSelection();
            if (state.isModSelected()) {
                (state.isEncryptionSelected() ? rbEncryption : rbDecryption).setSelected(true);
            }
            // setText is recorded by the shared undo history, so the loaded values can be undone
            // field by field.
            txtKey.setText(state.getKey());
            txtInput.setText(state.getInput());
            txtOutput.setText(state.getOutput());
            cbDeleteAfter.setSelected(state.isDeleteAfterChecked());
            // binarySearch relies on KEY_SIZES being in ascending order, which 128, 256, 512 are;
            // for example a saved 512 maps to index 2.
            cmbbKeySize.setSelectedIndex(Arrays.binarySearch(KEY_SIZES, state.getKeySize()));
            showInfo(InfoLocales.STATE_LOADED[Settings.LANG_SELECTED]);
        } catch (Exception e) {
            showError(e.getMessage());
        }
    }

    /**
     * End the program.
     */
    private void miExitActionPerformed(java.awt.event.ActionEvent evt) {
        // Ends the program at once, the same as closing the window.
        System.exit(0);
    }

    /**
     * Show the hash algorithms notice.
     * <p>The menu has no entries, so the notice is shown once the menu
     * selection is cleared.</p>
     */
    private void menuHashMenuSelected(javax.swing.event.MenuEvent evt) {
        // Deferred to a later event so the menu finishes opening before its selection path is
        // cleared, which closes the empty menu before the notice appears.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                MenuSelectionManager.defaultManager().clearSelectedPath();
                // null is passed because no action event exists here; the notice does not use it.
                notImplementedActionPerformed(null);
            }
        });
    }

    /**
     * Undo the last edit of the key, input or output field.
     */
    private void miUndoActionPerformed(java.awt.event.ActionEvent evt) {
        // The canUndo test stops UndoManager from throwing when there is nothing left to undo.
        if (undoManager.canUndo()) {
            undoManager.undo();
        }
    }

    /**
     * Redo the last undone edit of the key, input or output field.
     */
    private void miRedoActionPerformed(java.awt.event.ActionEvent evt) {
        // The canRedo test stops UndoManager from throwing when there is nothing left to redo.
        if (undoManager.canRedo()) {
            undoManager.redo();
        }
    }

    /**
     * Generate a random key as long as the selected key size in bytes.
     */
    private void miRandomKeyActionPerformed(java.awt.event.ActionEvent evt) {
        // A new SecureRandom is made for each key.
        SecureRandom random = new SecureRandom();
        // One character per key byte: 128 bits gives 16 characters, 256 gives 32 and 512 gives 64.
        char[] key = new char[KEY_SIZES[cmbbKeySize.getSelectedIndex()] / 8];
        for (int i = 0; i < key.length; i ++) {
            // nextInt picks an index from 0 to 61, one of the 62 letters and digits; each of these
            // is one byte in UTF-8, so the key bytes match the selected size exactly.
            key[i] = KEY_CHARACTERS.charAt(random.nextInt(KEY_CHARACTERS.length()));
        }
        // Replacing the key text is recorded by the shared undo history, so the previous key can
        // be restored with Undo.
        txtKey.setText(new String(key));
    }

    /**
     * Open the preference dialog and apply the changed settings.
     *
     * @see Preference#Preference(JFrame, boolean)
     */
    private void miPreferenceActionPerformed(java.awt.event.ActionEvent evt) {
        // The change flags are read once setVisible returns, after the dialog is closed.
        new Preference(this, true).setVisible(true);
        // Each flag is cleared after it is applied so a later opening of the dialog does not apply
        // the same change again.
        if (Settings.LANG_SETT_CHANGED) {
            setLocale();
            Settings.LANG_SETT_CHANGED = false;
        }
        // Applies the always-on-top setting the dialog changed, then clears its flag.
        if (Settings.AOT_SETT_CHANGED) {
            setAlwaysOnTop(Settings.ALWAYS_ON_TOP);
            Settings.AOT_SETT_CHANGED = false;
        }
    }

    /**
     * Open the about dialog.
     *
     * @see About#About(JFrame, boolean)
     */
    private void miAboutActionPerformed(java.awt.event.ActionEvent evt) {
        // The window is passed as the owner of the dialog.
        new About(this, true).setVisible(true);
    }

    /**
     * Show the notice of a function that is not implemented.
     */
    private void notImplementedActionPerformed(java.awt.event.ActionEvent evt) {
        // The event is not used, which lets the hash menu call this with null.
        showInfo(InfoLocales.NOT_IMPLEMENTED[Settings.LANG_SELECTED]);
    }

    /**
     * Select a file into the given field.
     *
     * @param field path field
     */
    private void selectFile(JTextField field) {
        // A new chooser is made each time, so it does not remember the last folder.
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(Locales.CNT_MAIN_SELECT[Settings.LANG_SELECTED]);
        // If the user cancels the chooser, the field keeps its old text.
        if (chooser.showDialog(this, Locales.SELECT[Settings.LANG_SELECTED]) == JFileChooser.APPROVE_OPTION) {
            field.setText(chooser.getSelectedFile().getPath());
        }
    }

    /**
     * Show a notice.
     *
     * @param message notice text
     */
    private void showInfo(String message) {
        // The notice title follows the selected language.
        showMessage(message, InfoLocales.TITLE[Settings.LANG_SELECTED], JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Show an error.
     *
     * @param message error text
     */
    private void showError(String message) {
        // The error title follows the selected language.
        showMessage(message, ErrorLocales.TITLE[Settings.LANG_SELECTED], JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Show a message with the OK button of the selected language.
     *
     * @param message message text
     * @param title   message title
     * @param type    message type
     */
    private void showMessage(String message, String title, int type) {
        // A one-entry option list is used so the button text follows the selected language instead
        // of the look and feel default.
        String[] options = {Locales.OK[Settings.LANG_SELECTED]};
        JOptionPane.showOptionDialog(this, message, title, JOptionPane.DEFAULT_OPTION, type, null, options, options[0]);
    }

    /**
     * Show the process status.
     * <p>Working while a file is processed, paused with an unknown
     * time left otherwise.</p>
     */
    private void setStatus() {
        // A non-null fileProcess is the only sign used that a run is in progress.
        boolean working = fileProcess != null;
        lblStatusInfo.setText(working ? Locales.CNT_MAIN_WORKING[Settings.LANG_SELECTED] : Locales.CNT_MAIN_PAUSED[Settings.LANG_SELECTED]);
        // While paused the time left is always unknown; while working it is reset only at 0
        // progress, so calling this mid-run, as setLocale does, keeps the estimate that process
        // last wrote.
        if (!working || pbProgress.getValue() == 0) {
            lblEEDTInfo.setText(Locales.UNKOWN[Settings.LANG_SELECTED]);
        }
        // Start and Cancel are always opposite, so only one of them can be pressed at a time.
        btnStart.setEnabled(!working);
        btnCancel.setEnabled(working);
    }

    /**
     * Set locale.
     * <p>This method sets every text of the window in the selected language.</p>
     */
    private void setLocale() {
        // Reads the current language each call, so after the preference dialog changes it a new
        // call switches every text.
        int lang = Settings.LANG_SELECTED;
        setTitle(Locales.TITLE_MAIN[lang]);

        menuProgram.setText(MenuLocales.MENU_PROGRAM[lang]);
        miResetState.setText(MenuLocales.MENU_PROGRAM_RESET_STATE[lang]);
        miSaveState.setText(MenuLocales.MENU_PROGRAM_SAVE_STATE[lang]);
        miLoadState.setText(MenuLocales.MENU_PROGRAM_LOAD_STATE[lang]);
        miExit.setText(MenuLocales.MENU_PROGRAM_EXIT[lang]);
        menuAlgorithm.setText(MenuLocales.MENU_ALGORITHM[lang]);
        menuAuthors.setText(MenuLocales.MENU_ALGORITHM_AUTHORS[lang]);
        miNLSE.setText(MenuLocales.MENU_ALGORITHM_AUTHORS_NLSE[lang]);
        miSky.setText(MenuLocales.MENU_ALGORITHM_AUTHORS_SKY[lang]);
        menuOthers.setText(MenuLocales.MENU_ALGORITHM_OTHERS[lang]);
        miAES.setText(MenuLocales.MENU_ALGORITHM_OTHER_AES[lang]);
        miBlowfish.setText(MenuLocales.MENU_ALGORITHM_BLOWFISH[lang]);
        miDES.setText(MenuLocales.MENU_ALGORITHM_OTHERS_DES[lang]);
        miTripleDES.setText(MenuLocales.MENU_ALGORITHM_OTHERS_TRIPLE_DES[lang]);
        miIDEA.setText(MenuLocales.MENU_ALGORITHM_OTHERS_IDEA[lang]);
        miSerpent.setText(MenuLocales.MENU_ALGORITHM_OTHERS_SERPENT[lang]);
        miTwofish.setText(MenuLocales.MENU_ALGORITHM_OTHERS_TWOFISH[lang]);
        menuHash.setText(MenuLocales.MENU_HASH[lang]);
        menuEdit.setText(MenuLocales.MENU_EDIT[lang]);
        miUndo.setText(MenuLocales.MENU_EDIT_UNDO[lang]);
        miRedo.setText(MenuLocales.MENU_EDIT_REDO[lang]);
        miCut.setText(MenuLocales.MENU_EDIT_CUT[lang]);
        miCopy.setText(MenuLocales.MENU_EDIT_COPY[lang]);
        miPaste.setText(MenuLocales.MENU_EDIT_PASTE[lang]);
        menuOptions.setText(MenuLocales.MENU_OPTIONS[lang]);
        miToken.setText(MenuLocales.MENU_OPTIONS_TOKEN[lang]);
        miRandomKey.setText(MenuLocales.MENU_OPTIONS_RANDOM_KEY[lang]);
        miPreference.setText(MenuLocales.MENU_OPTIONS_PREFERENCE[lang]);
        menuHelp.setText(MenuLocales.MENU_HELP[lang]);
        miHelpContents.setText(MenuLocales.MENU_HELP_CONTENTS[lang]);
        miAbout.setText(MenuLocales.MENU_HELP_ABOUT[lang]);

        panMods.setBorder(javax.swing.BorderFactory.createTitledBorder(Locales.CNT_MAIN_MODS[lang]));
        rbEncryption.setText(Locales.CNT_MAIN_ENCR_MOD[lang]);
        rbDecryption.setText(Locales.CNT_MAIN_DECR_MOD[lang]);
        panKey.setBorder(javax.swing.BorderFactory.createTitledBorder(Locales.CNT_MAIN_KEY[lang]));
        panInput.setBorder(javax.swing.BorderFactory.createTitledBorder(Locales.CNT_MAIN_INPUT[lang]));
        btnInput.setText(Locales.SELECT[lang]);
        panOutput.setBorder(javax.swing.BorderFactory.createTitledBorder(Locales.CNT_MAIN_OUTPUT[lang]));
        btnOutput.setText(Locales.SELECT[lang]);
        panOptions.setBorder(javax.swing.BorderFactory.createTitledBorder(Locales.CNT_MAIN_OPTIONS[lang]));
        cbDeleteAfter.setText(Locales.CNT_MAIN_DELETE[lang]);
        panAdditional.setBorder(javax.swing.BorderFactory.createTitledBorder(Locales.CNT_MAIN_ADIT[lang]));
        lblAlgorithm.setText(Locales.CNT_MAIN_SELECTED_ALGORITHM[lang]);
        // The algorithm label is fixed to the IDEA name because IDEA is the only selectable
        // algorithm.
        lblAlgorithmInfo.setText(MenuLocales.MENU_ALGORITHM_OTHERS_IDEA[lang]);
        lblKeySize.setText(Locales.CNT_MAIN_KEY_SIZE[lang]);
        // The sizes are labeled anew, so the selected one is kept by its index.
        int selected = Math.max(cmbbKeySize.getSelectedIndex(), 0);
        String[] sizes = new String[KEY_SIZES.length];
        for (int i = 0; i < sizes.length; i ++) {
            // For example 256 becomes "256 " followed by the bit unit of the selected language.
            sizes[i] = KEY_SIZES[i] + " " + Locales.BIT[lang];
        }
        // A new model replaces the old one, which drops the selection, so it is restored on the
        // next line.
        cmbbKeySize.setModel(new javax.swing.DefaultComboBoxModel(sizes));
        cmbbKeySize.setSelectedIndex(selected);
        lblEEDT.setText(Locales.CNT_MAIN_EEDT[lang]);
        panProgress.setBorder(javax.swing.BorderFactory.createTitledBorder(Locales.CNT_MAIN_PROG[lang]));
        lblStatus.setText(Locales.CNT_MAIN_STATS[lang]);
        btnStart.setText(Locales.CNT_MAIN_START[lang]);
        btnCancel.setText(Locales.CNT_MAIN_CANCEL[lang]);
        // Refreshes the status text in the new language without touching the progress.
        setStatus();
        // Text lengths differ between languages, so the window is resized to fit them.
        pack();
    }

    /**
     * Program start.
     * <p>Loads the saved settings, if there are any, and shows the main window.</p>
     *
     * @param args the command line arguments
     * @see Settings#loadSettings(String)
     */
    public static void main(String[] args) {
        // Settings are loaded on the main thread before the window is queued, so the constructor
        // reads the loaded values.
        try {
            (new Settings()).loadSettings(SETTINGS_LOCATION);
        } catch (Exception e) {
            //No settings saved yet, the defaults stay.
            System.err.println(e);
        }
        // The window is created and shown on the event dispatch thread, as Swing requires.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new Main().setVisible(true);
            }
        });
    }

    /**
     * File process.
     * <p>Encrypts or decrypts the input file into the output file with the
     * IDEA cipher, buffer by buffer, off the event thread. The progress
     * bar, the status and the estimated time left follow it.</p>
     *
     * @see Idea
     */
    private class FileProcess extends SwingWorker<Void, Long> {
        /** Encrypting or decrypting. */
        private boolean encrypting;
        /** Key text. */
        private String key;
        /** Key size index. */
        private int keySize;
        /** Input file. */
        private File input;
        /** Output file. */
        private File output;
        /** Delete the input file when finished. */
        private boolean delete;

        /**
         * File process constructor.
         *
         * @param encrypting encrypting or decrypting
         * @param key        key text
         * @param keySize    key size index
         * @param input      input file
         * @param output     output file
         * @param delete     delete the input file when finished
         */
        public FileProcess(boolean encrypting, String key, int keySize, File input, File output, boolean delete) {
            // All values are fixed when the worker is created and only read afterwards by
            // doInBackground and done.
            this.encrypting = encrypting;
            this.key = key;
            this.keySize = keySize;
            this.input = input;
            this.output = output;
            this.delete = delete;
        }

        /**
         * Process the file.
         * <p>The cipher pads the last buffer of an encryption with the delimiter up to
         * whole key blocks, and removes that padding when decrypting.</p>
         *
         * @return nothing
         * @throws Exception key does not fit the key size / wrong file / file error
         */
        @Override
        protected Void doInBackground() throws Exception {
            // A new cipher is set up for each run, so no key or last-buffer flags carry over from
            // an earlier run.
            Idea idea = new Idea();
            // The matrix size comes from the box index: 0 gives 4 by 4, 1 gives 4 by 8 and 2 gives
            // 8 by 8, whose 16, 32 and 64 cells match 128, 256 and 512 bits counted in bytes.
            idea.setKeySize(KEY_MATRIX[this.keySize][0], KEY_MATRIX[this.keySize][1]);
            // The key goes in as UTF-8 bytes, so a character outside ASCII adds more than one
            // byte.
            idea.setKeyContent(this.key.getBytes(StandardCharsets.UTF_8));

            // The length is read once at the start and drives the loop, the progress and the time
            // estimate.
            long length = this.input.length();
            long done = 0;
            long start = System.currentTimeMillis();
            // The buffer size comes from Settings; the same array is reused for every read.
            byte[] buffer = new byte[Settings.BUFFER];
            try (DataInputStream in = new DataInputStream(new FileInputStream(this.input));
                    FileOutputStream out = new FileOutputStream(this.output)) {
                // The cancel check runs once per buffer; for an empty input the body never runs,
                // so the output is created empty and no buffer is marked as last.
                while (done < length && !isCancelled()) {
                    // The last read is shortened to what remains: with a 4096 byte buffer and a
                    // 10000 byte file the reads are 4096, 4096 and 1808.
                    int size = (int) Math.min(buffer.length, length - done);
                    // readFully fills exactly size bytes or throws, so a short read cannot
                    // silently pass.
                    in.readFully(buffer, 0, size);
                    done += size;
                    // The last buffer is flagged before the cipher call, so only that buffer gets
                    // the padding on encryption or has it removed on decryption.
                    if (done == length) {
                        idea.setLastBufferCheck(true);
                        idea.setLastBufferSize(size);
                    }
                    // Copying trims the reused buffer to the bytes read, so stale data from a
                    // longer earlier read never reaches the cipher.
                    byte[] content = Arrays.copyOf(buffer, size);
                    // The cipher returns ints, which are turned back into bytes before writing.
                    out.write(idea.intArrayToByteArray(this.encrypting ? idea.encryptData(content) : idea.decryptData(content)));
                    // Computed in long before the cast so large files do not overflow: 4096 of
                    // 10000 bytes gives 409600 / 10000 = 40 percent.
                    setProgress((int) (done * 100 / length));
                    // Time left is elapsed time scaled by the remaining to done bytes; with 2000
                    // ms spent at 4096 of 10000 bytes it is 2000 * 5904 / 4096 = 2882 ms, and done
                    // is at least 1 here, so there is no division by zero.
                    publish((System.currentTimeMillis() - start) * (length - done) / done);
                }
            }
            // Reached only when the loop and both streams finished without an exception, and
            // skipped after a cancel, so the input is not deleted after an error or a cancel.
            if (this.delete && !isCancelled()) {
                this.input.delete();
            }
            return null;
        }

        /**
         * Show the progress and the estimated time left.
         *
         * @param chunks estimated times left in milliseconds, the last one is shown
         */
        @Override
        protected void process(List<Long> chunks) {
            // Chunks that come after the end are left to done.
            if (isDone()) {
                return;
            }
            // Only the newest estimate is shown; for example 3725000 ms is 3725 seconds, shown as
            // 01:02:05.
            long seconds = chunks.get(chunks.size() - 1) / 1000;
            // getProgress returns the last value set by setProgress in doInBackground.
            pbProgress.setValue(getProgress());
            lblEEDTInfo.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        }

        /**
         * Show the result, unless cancelled.
         */
        @Override
        protected void done() {
            // Cleared before setStatus so the buttons switch back to Start, and so reset and load
            // are allowed again.
            fileProcess = null;
            setStatus();
            // get rethrows what doInBackground threw, wrapped in an ExecutionException, or throws
            // CancellationException after a cancel.
            try {
                get();
                // Set here because process skips the chunks that arrive once the work is done.
                pbProgress.setValue(100);
                showInfo(this.encrypting ? InfoLocales.FINISHED[Settings.LANG_SELECTED] : InfoLocales.DECR_SUCC[Settings.LANG_SELECTED]);
            } catch (CancellationException e) {
                //Cancelled by the user.
            } catch (Exception e) {
                // For encryption the message of the underlying exception is shown; a failed
                // decryption gets a fixed notice whatever the cause.
                if (this.encrypting) {
                    showError(e.getCause().getMessage());
                } else {
                    showInfo(InfoLocales.DECR_FAIL[Settings.LANG_SELECTED]);
                }
            }
        }
    }

    /**
     * The components below are created in initComponents and get their texts from setLocale.
     */
    private javax.swing.JButton btnCancel;
    private javax.swing.JButton btnInput;
    private javax.swing.JButton btnOutput;
    private javax.swing.JButton btnStart;
    private javax.swing.JCheckBox cbDeleteAfter;
    /**
     * The box holds only display labels; its selected index is used to look up both KEY_SIZES and
     * KEY_MATRIX.
     */
    private javax.swing.JComboBox cmbbKeySize;
    private javax.swing.ButtonGroup grpAlgorithm;
    /**
     * A null selection in this group means no mode has been chosen.
     */
    private javax.swing.ButtonGroup grpMods;
    private javax.swing.JLabel lblAlgorithm;
    private javax.swing.JLabel lblAlgorithmInfo;
    private javax.swing.JLabel lblEEDT;
    private javax.swing.JLabel lblEEDTInfo;
    private javax.swing.JLabel lblKeySize;
    private javax.swing.JLabel lblStatus;
    private javax.swing.JLabel lblStatusInfo;
    private javax.swing.JMenu menuAlgorithm;
    private javax.swing.JMenu menuAuthors;
    private javax.swing.JMenuBar menuBar;
    private javax.swing.JMenu menuEdit;
    private javax.swing.JMenu menuHash;
    private javax.swing.JMenu menuHelp;
    private javax.swing.JMenu menuOptions;
    private javax.swing.JMenu menuOthers;
    private javax.swing.JMenu menuProgram;
    private javax.swing.JMenuItem miAES;
    private javax.swing.JMenuItem miAbout;
    private javax.swing.JMenuItem miBlowfish;
    private javax.swing.JMenuItem miCopy;
    private javax.swing.JMenuItem miCut;
    private javax.swing.JMenuItem miDES;
    private javax.swing.JMenuItem miExit;
    private javax.swing.JMenuItem miHelpContents;
    private javax.swing.JRadioButtonMenuItem miIDEA;
    private javax.swing.JMenuItem miLoadState;
    private javax.swing.JMenuItem miNLSE;
    private javax.swing.JMenuItem miPaste;
    private javax.swing.JMenuItem miPreference;
    private javax.swing.JMenuItem miRandomKey;
    private javax.swing.JMenuItem miRedo;
    private javax.swing.JMenuItem miResetState;
    private javax.swing.JMenuItem miSaveState;
    private javax.swing.JMenuItem miSerpent;
    private javax.swing.JMenuItem miSky;
    private javax.swing.JMenuItem miToken;
    private javax.swing.JMenuItem miTripleDES;
    private javax.swing.JMenuItem miTwofish;
    private javax.swing.JMenuItem miUndo;
    private javax.swing.JPanel panAdditional;
    private javax.swing.JPanel panInput;
    private javax.swing.JPanel panKey;
    private javax.swing.JPanel panMods;
    private javax.swing.JPanel panOptions;
    private javax.swing.JPanel panOutput;
    private javax.swing.JPanel panProgress;
    private javax.swing.JProgressBar pbProgress;
    private javax.swing.JRadioButton rbDecryption;
    private javax.swing.JRadioButton rbEncryption;
    private javax.swing.JTextField txtInput;
    private javax.swing.JTextField txtKey;
    private javax.swing.JTextField txtOutput;
}
