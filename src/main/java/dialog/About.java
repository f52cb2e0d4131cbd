/*
 * Builds an information dialog that shows a picture beside a column of caption and value labels
 * describing the program. The constructor creates the labels with English captions, then replaces
 * most captions with text from Locales, chosen by Settings.LANG_SELECTED. It then sizes the dialog
 * to that text and places it over its parent window. The author, year, version and contact values
 * keep the text set in initComponents and are never localized.
 */
package dialog;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import main.Position;
import main.Settings;

import text.Locales;

/**
 * Program information.
 * <p>Class holding all the information regarding the current
 * program and its creator.</p>
 *
 */
public class About extends JDialog {
    /** Cntent title: author. */
    private JLabel lblAuthor;
    /** Cntent info: author. */
    private JLabel lblAuthorInfo;
    /** Cntent title: contact. */
    private JLabel lblContact;
    /** Cntent info: contact. */
    private JLabel lblContactInfo;
    /** Cntent title: copyright. */
    private JLabel lblCopyright;
    /** Cntent info: copyright. */
    private JLabel lblCopyrightInfo;
    /** Cntent title: program name. */
    private JLabel lblName;
    /** Cntent info: program name. */
    private JLabel lblNameInfo;
    /** Picture label. */
    private JLabel lblPicture;
    /** Cntent title: version. */
    private JLabel lblVersion;
    /** Cntent info: version. */
    private JLabel lblVersionInfo;
    /** Cntent title: copyright year. */
    private JLabel lblYear;
    /** Cntent info: copyright year. */
    private JLabel lblYearInfo;

    /**
     * About dialog constructor.
     *
     * @param parent JFrame parent window
     * @param modal  modal visibility
     * @see Position#dialog(JFrame, JDialog, int)
     */
    public About(JFrame parent, boolean modal) {
        // The order matters: the labels must exist before setLocale writes to them, and pack must
        // run after the localized captions are set so the dialog fits their width.
        super(parent, modal);
        this.initComponents();
        this.setLocale();
        this.pack();
        // The title joins the localized main title and the localized about title with a dash; both
        // arrays are read with the same language index as the labels.
        this.setTitle(Locales.TITLE_MAIN[Settings.LANG_SELECTED] + " - " + Locales.TITLE_ABOUT[Settings.LANG_SELECTED]);
        this.setAlwaysOnTop(Settings.ALWAYS_ON_TOP);
        // Positioning comes last, so the dialog already has its packed size when it is centered
        // against the parent.
        Position.dialog(parent, this, Position.CENTER);
    }

    /**
     * Init components.
     */
    private void initComponents() {

        // Every label is created before any is configured, because the layout below refers to all
        // thirteen at once.
        lblPicture = new JLabel();
        lblAuthor = new JLabel();
        lblAuthorInfo = new JLabel();
        lblYear = new JLabel();
        lblYearInfo = new JLabel();
        lblVersion = new JLabel();
        lblVersionInfo = new JLabel();
        lblCopyright = new JLabel();
        lblCopyrightInfo = new JLabel();
        lblName = new JLabel();
        lblNameInfo = new JLabel();
        lblContact = new JLabel();
        lblContactInfo = new JLabel();

        // Closing disposes the dialog instead of hiding it, so a new About must be built to show
        // it again.
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The font style argument 0 is Font.PLAIN and 1 is Font.BOLD, so captions are bold and
        // values are plain.
        lblPicture.setFont(new Font("Tahoma", 0, 12));
        // The image is loaded from the classpath, so the file must be packaged at this path for
        // the picture to appear.
        lblPicture.setIcon(new ImageIcon(getClass().getResource("/resources/img_about.jpg")));

        lblAuthor.setFont(new Font("Tahoma", 1, 12));
        // This caption and the other bold captions are only placeholders; setLocale replaces them
        // in the constructor.
        lblAuthor.setText("Author:");

        lblAuthorInfo.setFont(new Font("Tahoma", 0, 12));
        // Value labels like this one are not touched by setLocale, so they show the same text in
        // every language.
        lblAuthorInfo.setText("Jane Smith");

        lblYear.setFont(new Font("Tahoma", 1, 12));
        lblYear.setText("Year:");

        lblYearInfo.setFont(new Font("Tahoma", 0, 12));
        lblYearInfo.setText("2012");

        lblVersion.setFont(new Font("Tahoma", 1, 12));
        lblVersion.setText("Version:");

        lblVersionInfo.setFont(new Font("Tahoma", 0, 12));
        lblVersionInfo.setText("1.0.0");

        lblCopyright.setFont(new Font("Tahoma", 1, 12));
        lblCopyright.setText("Copyright:");

        lblCopyrightInfo.setFont(new Font("Tahoma", 0, 12));
        // This is the only value label that setLocale overwrites, besides the program name.
        lblCopyrightInfo.setText("All rights reserved.");

        lblName.setFont(new Font("Tahoma", 1, 12));
        lblName.setText("Program name:");

        lblNameInfo.setFont(new Font("Tahoma", 0, 12));
        lblNameInfo.setText("Idea");

        lblContact.setFont(new Font("Tahoma", 1, 12));
        lblContact.setText("Contact:");

        lblContactInfo.setFont(new Font("Tahoma", 0, 12));
        // The contact is shown as plain label text and cannot be clicked.
        lblContactInfo.setText("http://contact.example/author");

        // GroupLayout needs each label in both the horizontal and the vertical group; leaving one
        // out of either group makes layout fail at runtime.
        GroupLayout layout = new GroupLayout(getContentPane());
        this.getContentPane().setLayout(layout);
        // Horizontally, the picture comes first and is followed by one leading-aligned column of
        // caption–value pairs. The trailing gap of at least 35 absorbs any extra width. The order
        // of the pairs here does not set their on-screen order; the vertical group does.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblPicture)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblAuthor)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lblAuthorInfo))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblVersion)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lblVersionInfo))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblCopyright)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lblCopyrightInfo))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblYear)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lblYearInfo))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblName)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lblNameInfo))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblContact)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(lblContactInfo)))
                .addContainerGap(35, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lblAuthor, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblAuthorInfo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lblYear, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblYearInfo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lblVersion, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblVersionInfo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lblCopyright, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblCopyrightInfo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lblName, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblNameInfo, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 41, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(lblContact, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                            .addComponent(lblContactInfo, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)))
                    .addComponent(lblPicture, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // This first pack sizes the dialog for the English placeholder captions; the constructor
        // packs again after localization.
        this.pack();
    }


    //Set locale
    private void setLocale() {
        // Settings.LANG_SELECTED must be a valid index into every Locales array read here, or an
        // ArrayIndexOutOfBoundsException is thrown while the dialog is being built.
        lblAuthor.setText(Locales.CNT_ABT_AUTHOR[Settings.LANG_SELECTED]);
        lblYear.setText(Locales.CNT_ABT_YEAR[Settings.LANG_SELECTED]);
        lblVersion.setText(Locales.CNT_ABT_VER[Settings.LANG_SELECTED]);
        lblCopyright.setText(Locales.CNT_ABT_COPY[Settings.LANG_SELECTED]);
        lblCopyrightInfo.setText(Locales.CNT_ABT_COPY_INF[Settings.LANG_SELECTED]);
        // The program name caption and its value are both taken from Locales, so the name shown
        // after construction depends on the selected language.
        lblName.setText(Locales.CNT_ABT_ALGN[Settings.LANG_SELECTED]);
        lblNameInfo.setText(Locales.CNT_ABT_ALGN_INF[Settings.LANG_SELECTED]);
        lblContact.setText(Locales.CNT_ABT_CONTACT[Settings.LANG_SELECTED]);
    }
}
