package window;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import main.Settings;

/**
 * Drives the program's windows from a test thread, as a user would: buttons are clicked on the
 * event thread without waiting, so a modal dialog they open never blocks the test.
 */
final class Ui {

    /**
     * Upper bound in milliseconds for every wait; past it the wait fails the test.
     */
    private static final long TIMEOUT = 20000;

    private Ui() {
    }

    /** Closes every window and brings the settings and the working folder back to a first start. */
    static void reset() throws Exception {
        // Windows are disposed on the event thread, as Swing requires.
        onEdt(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
            return null;
        });
        Settings.LANG_SELECTED = Settings.LANG_ENGLISH;
        Settings.BUFFER = 2048;
        Settings.ALWAYS_ON_TOP = false;
        Settings.LANG_SETT_CHANGED = false;
        Settings.AOT_SETT_CHANGED = false;
        // These are the working-folder files the program reads at start and on load.
        new File("settings.dat").delete();
        new File("state.dat").delete();
    }

    /** Opens the main window as the program's start does, and waits until it stands centred. */
    static Main open() throws Exception {
        return centred(onEdt(() -> {
            Main main = new Main();
            main.setVisible(true);
            return main;
        }));
    }

    /** Waits until the main window stands centred on the screen. */
    static Main centred(Main main) throws Exception {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Without a window manager the X server may report the window's first place for a moment.
        waitFor(() -> main.getX() == (screen.width - main.getWidth()) / 2
                && main.getY() == (screen.height - main.getHeight()) / 2);
        return main;
    }

    /** Reads a component or value the window holds. */
    @SuppressWarnings("unchecked")
    static <T> T get(Object owner, String name) throws Exception {
        // getDeclaredField finds only fields declared on the owner's own class; setAccessible lets
        // private ones be read.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    /** Clicks a button or menu entry of the window. */
    static void click(Object owner, String name) throws Exception {
        AbstractButton button = get(owner, name);
        // invokeLater returns at once, so a modal dialog opened by the click never blocks the test
        // thread.
        SwingUtilities.invokeLater(button::doClick);
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        Object[] result = new Object[1];
        Exception[] error = new Exception[1];
        // invokeAndWait would wrap an exception in InvocationTargetException; catching it inside
        // lets the test thread rethrow it unchanged.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                error[0] = e;
            }
        });
        if (error[0] != null) {
            throw error[0];
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + TIMEOUT;
        // The condition reads Swing state, so it is checked on the event thread, polling every 20
        // ms.
        while (!onEdt(condition::getAsBoolean)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The showing window with this title. */
    static Window window(String title) throws Exception {
        Window[] found = new Window[1];
        waitFor(() -> {
            for (Window window : Window.getWindows()) {
                // Only frames and dialogs have titles; other windows never match.
                String text = window instanceof Frame ? ((Frame) window).getTitle()
                        : window instanceof Dialog ? ((Dialog) window).getTitle() : null;
                // Disposed windows can still be listed by getWindows, so only showing ones count.
                if (window.isShowing() && title.equals(text)) {
                    found[0] = window;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Reads the message shown under this title and answers it with the option at this index. */
    static String answer(String title, int option) throws Exception {
        JDialog dialog = (JDialog) window(title);
        // A dialog built by JOptionPane holds the pane as its first content component.
        JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
        onEdt(() -> {
            // Needs a pane made with explicit options; setting the value closes its dialog.
            pane.setValue(pane.getOptions()[option]);
            return null;
        });
        // Waiting until the dialog closes lets the next step see the program after the answer.
        waitFor(() -> !dialog.isShowing());
        return (String) pane.getMessage();
    }

    /** Reads the message shown under this title and closes it. */
    static String answer(String title) throws Exception {
        return answer(title, 0);
    }
}
