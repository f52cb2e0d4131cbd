/*
 * Encrypts and decrypts real files through the main window. Each test opens a fresh window after a
 * reset, and files live in a folder JUnit creates and removes. The tests fill the fields with
 * fill, press Start with start, which returns the text of the closing dialog, and check output
 * sizes and contents. The tests cover a full round trip, deletion of the input, every input check
 * before a run, cipher failures, and cancelling a long run.
 */
package window;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static window.Ui.answer;
import static window.Ui.click;
import static window.Ui.get;
import static window.Ui.onEdt;
import static window.Ui.waitFor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import text.ErrorLocales;
import text.InfoLocales;
import text.Locales;
import text.WarningLocales;

/**
 * Encrypting and decrypting a file from the main window.
 */
class ProcessTest {

    /**
     * JUnit creates a new temporary folder for each test and removes it afterwards.
     */
    @TempDir
    Path folder;

    Main main;

    @BeforeEach
    void open() throws Exception {
        Ui.reset();
        main = Ui.open();
    }

    @AfterEach
    void close() throws Exception {
        Ui.reset();
    }

    /** Fills the window as a user does; a null mode selects none. */
    void fill(String mode, String key, int keySize, Object input, Object output) throws Exception {
        // Input and output are taken as any object and set from toString, so a Path or a String
        // can be given.
        onEdt(() -> {
            if (mode != null) {
                Ui.<JRadioButton>get(main, mode).setSelected(true);
            }
            Ui.<JTextField>get(main, "txtKey").setText(key);
            Ui.<JComboBox<?>>get(main, "cmbbKeySize").setSelectedIndex(keySize);
            Ui.<JTextField>get(main, "txtInput").setText(input.toString());
            Ui.<JTextField>get(main, "txtOutput").setText(output.toString());
            return null;
        });
    }

    /** Presses Start and reads the message it ends with. */
    String start(String title) throws Exception {
        click(main, "btnStart");
        return answer(title);
    }

    /**
     * Writes length bytes that vary past every 256-byte step and end in 'x'; length must be at
     * least 1, or the last index is -1.
     */
    byte[] file(Path path, int length) throws Exception {
        byte[] content = new byte[length];
        for (int i = 0; i < length; i++) {
            content[i] = (byte) (i * 7 + i / 256);
        }
        content[length - 1] = 'x';
        Files.write(path, content);
        return content;
    }

    @Test
    void encryptedFileDecryptsBackToTheSameBytes() throws Exception {
        Path plain = folder.resolve("plain.bin");
        Path encrypted = folder.resolve("plain.enc");
        Path decrypted = folder.resolve("plain.dec");
        // With the 2048-byte buffer restored by reset, this gives three full buffers and a
        // 1001-byte last buffer.
        byte[] content = file(plain, 3 * 2048 + 1001);

        fill("rbEncryption", "a key", 1, plain, encrypted);
        assertEquals(InfoLocales.FINISHED[0], start(InfoLocales.TITLE[0]));
        byte[] cipher = Files.readAllBytes(encrypted);
        // Only the last buffer grows: 1001 bytes are rounded up to 1024.
        assertEquals(3 * 2048 + 1024, cipher.length);
        assertFalse(Arrays.equals(Arrays.copyOf(content, 1001), Arrays.copyOf(cipher, 1001)));

        fill("rbDecryption", "a key", 1, encrypted, decrypted);
        assertEquals(InfoLocales.DECR_SUCC[0], start(InfoLocales.TITLE[0]));
        // Decryption gives back the exact bytes, so the padding added to the last buffer is
        // removed.
        assertArrayEquals(content, Files.readAllBytes(decrypted));
        // Without delete-after, the input stays.
        assertTrue(Files.exists(plain));
    }

    @Test
    void deleteAfterRemovesTheFinishedInput() throws Exception {
        Path plain = folder.resolve("plain.bin");
        file(plain, 100);
        fill("rbEncryption", "key", 0, plain, folder.resolve("plain.enc"));
        onEdt(() -> {
            Ui.<JCheckBox>get(main, "cbDeleteAfter").setSelected(true);
            return null;
        });
        assertEquals(InfoLocales.FINISHED[0], start(InfoLocales.TITLE[0]));
        assertFalse(Files.exists(plain));
        // At key-size index 0, 100 bytes are rounded up to 112, seven 16-byte blocks.
        assertEquals(112, Files.size(folder.resolve("plain.enc")));
    }

    @Test
    void eachCheckStopsStartWithItsMessage() throws Exception {
        Path plain = folder.resolve("plain.bin");
        Path output = folder.resolve("out.bin");
        file(plain, 10);
        String error = ErrorLocales.TITLE[0];

        // A null mode selects nothing, and the fresh window starts with no mode, so the mode check
        // fails first. Each later fill fixes the earlier fields and breaks one more.
        fill(null, "key", 0, plain, output);
        assertEquals(ErrorLocales.NO_MOD[0], start(error));
        fill("rbEncryption", "", 0, plain, output);
        assertEquals(ErrorLocales.NO_KEY[0], start(error));
        fill("rbEncryption", "key", 0, "", output);
        assertEquals(ErrorLocales.NO_INPUT_LOCATION[0], start(error));
        fill("rbEncryption", "key", 0, folder, output);
        assertEquals(ErrorLocales.FOLDER_SELECTED[0], start(error));
        fill("rbEncryption", "key", 0, folder.resolve("missing.bin"), output);
        assertEquals(ErrorLocales.NO_INPUT_FILE[0], start(error));
        fill("rbEncryption", "key", 0, plain, "");
        assertEquals(ErrorLocales.NO_OUTPUT_LOCATION[0], start(error));
        // An output path in a folder that does not exist gets the same message as an empty one.
        fill("rbEncryption", "key", 0, plain, folder.resolve("missing").resolve("out.bin"));
        assertEquals(ErrorLocales.NO_OUTPUT_LOCATION[0], start(error));
        // No check let the run write anything.
        assertFalse(Files.exists(output));

        Files.write(output, new byte[] {1});
        fill("rbEncryption", "key", 0, plain, output);
        click(main, "btnStart");
        // Answering the overwrite warning with option 1 must leave the existing output untouched.
        assertEquals(WarningLocales.OVERWRITE[0], answer(WarningLocales.WARNING[0], 1));
        assertArrayEquals(new byte[] {1}, Files.readAllBytes(output));
    }

    @Test
    void cipherFailuresAreReported() throws Exception {
        Path plain = folder.resolve("plain.bin");
        Path output = folder.resolve("out.bin");
        file(plain, 33);

        // At index 0 the key holds 16 bytes, so this longer key fails with an error whose text
        // contains "larger".
        fill("rbEncryption", "a key longer than sixteen bytes", 0, plain, output);
        assertTrue(start(ErrorLocales.TITLE[0]).contains("larger"));
        assertFalse(Files.exists(output));
        // The failed start leaves no output and the progress bar at 0.
        assertEquals(0, (int) onEdt(() -> Ui.<javax.swing.JProgressBar>get(main, "pbProgress").getValue()));

        fill("rbDecryption", "key", 0, plain, output);
        // Decrypting a file that was never encrypted ends with the info dialog for decryption
        // failure, not an error.
        assertEquals(InfoLocales.DECR_FAIL[0], start(InfoLocales.TITLE[0]));
    }

    @Test
    void cancelStopsARunningProcess() throws Exception {
        File plain = folder.resolve("big.bin").toFile();
        // setLength makes a 64 MiB file without writing it, large enough for the run to still be
        // going when the clicks below arrive.
        long length = 64L << 20;
        try (java.io.RandomAccessFile file = new java.io.RandomAccessFile(plain, "rw")) {
            file.setLength(length);
        }
        Path output = folder.resolve("big.enc");
        fill("rbEncryption", "key", 0, plain, output);
        JLabel status = get(main, "lblStatusInfo");

        click(main, "btnStart");
        // Waiting for the working status ensures the run has started before state changes are
        // tried.
        waitFor(() -> status.getText().equals(Locales.CNT_MAIN_WORKING[0]));
        // While the run goes on, resetting and loading state are both refused with their own
        // notices.
        click(main, "miResetState");
        assertEquals(InfoLocales.CAN_NOT_RESET[0], answer(InfoLocales.TITLE[0]));
        click(main, "miLoadState");
        assertEquals(InfoLocales.CAN_NOT_LOAD[0], answer(InfoLocales.TITLE[0]));
        click(main, "btnCancel");
        // After cancel the status reads paused, the output is shorter than the input, and
        // lblEEDTInfo shows the unknown text.
        waitFor(() -> status.getText().equals(Locales.CNT_MAIN_PAUSED[0]));
        assertTrue(Files.size(output) < length);
        assertEquals(Locales.UNKOWN[0], onEdt(() -> Ui.<JLabel>get(main, "lblEEDTInfo").getText()));
    }
}
