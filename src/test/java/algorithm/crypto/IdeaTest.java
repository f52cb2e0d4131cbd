/*
 * Checks the Idea cipher's rules through its public calls. Key sizes must be rejected unless both
 * dimensions fit the rule under test, and key content must be neither empty nor longer than the
 * key size. A key shorter than the size must still round-trip and give a different cipher from a
 * neighbouring key. The delimiter padding of the last buffer is stripped on decryption only until
 * reset, and only encryption fills a short last block. Every test sets the key size before the key
 * content and both before encrypting.
 */
package algorithm.crypto;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertThrowsExactly;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/**
 * The cipher's own rules.
 */
class IdeaTest {

    @Test
    void keySizeNeedsRowsAndColumnsInFours() {
        // Sizes 3 and 5 may fail with any Exception subclass, while 2 and 6 below must throw
        // exactly Exception.
        assertThrows(Exception.class, () -> new Idea().setKeySize(3, 4));
        assertThrows(Exception.class, () -> new Idea().setKeySize(4, 5));
        assertThrowsExactly(Exception.class, () -> new Idea().setKeySize(2, 4));
        assertThrowsExactly(Exception.class, () -> new Idea().setKeySize(4, 6));
    }

    @Test
    void keyContentMustBeNeitherEmptyNorLongerThanTheKeySize() throws Exception {
        Idea idea = new Idea();
        idea.setKeySize(4, 4);
        // A 4×4 key holds 16 bytes, so 17 is one too many.
        assertThrows(Exception.class, () -> idea.setKeyContent(new byte[17]));
        assertThrows(Exception.class, () -> idea.setKeyContent(""));
        // Exactly 16 bytes must be accepted; the test fails if this line throws.
        idea.setKeyContent(new byte[16]);
    }

    @Test
    void shortKeyIsFilledOutAndStillRoundTrips() throws Exception {
        String text = "thirty-two characters of a text!";
        Idea idea = new Idea();
        // A 4×8 size takes 32 bytes, so the two-byte key "ab" has to be filled out to that size.
        idea.setKeySize(4, 8);
        idea.setKeyContent("ab");
        int[] cipher = idea.encryptData(text);
        assertFalse(Arrays.equals(idea.charArrayToIntArray(text.toCharArray()), cipher));
        // ISO-8859-1 maps each decrypted value to one character, so the 32 characters come back
        // unchanged.
        assertEquals(text, new String(idea.intArrayToByteArray(idea.decryptData(cipher)), "ISO-8859-1"));

        Idea other = new Idea();
        other.setKeySize(4, 8);
        other.setKeyContent("ac");
        // Changing one key character must change the cipher.
        assertFalse(Arrays.equals(cipher, other.encryptData(text)));
    }

    @Test
    void lastBufferPaddingIsStrippedUntilReset() throws Exception {
        Idea idea = new Idea();
        idea.setKeySize(4, 4);
        idea.setKeyContent("key");
        // One 4×4 block of 16 values: 'a', 'b', then delimiters.
        int[] padded = new int[16];
        Arrays.fill(padded, idea.getDelimiter());
        padded[0] = 'a';
        padded[1] = 'b';
        idea.setLastBufferCheck(true);
        idea.setLastBufferSize(2);
        // With the last-buffer check on and size 2, the output is still a full 16 values.
        int[] cipher = idea.encryptData(padded);
        assertEquals(16, cipher.length);

        // For decryption the last-buffer size is the cipher's length, and the delimiters are
        // stripped to leave 'a' and 'b'.
        idea.setLastBufferSize(16);
        assertArrayEquals(new int[] {'a', 'b'}, idea.decryptData(cipher));
        // After reset the check is off, so all 16 padded values come back.
        idea.reset();
        assertArrayEquals(padded, idea.decryptData(cipher));
    }

    @Test
    void lastBlockIsFilledOutWithTheDelimiterOnlyWhenEncrypting() throws Exception {
        Idea idea = new Idea();
        idea.setKeySize(4, 4);
        idea.setKeyContent("key");
        idea.setLastBufferCheck(true);
        // Seventeen characters are one past a 16-value block, so encryption fills them out to 32.
        idea.setLastBufferSize(17);
        int[] cipher = idea.encryptData("seventeen chars!!");
        assertEquals(32, cipher.length);

        idea.setLastBufferSize(32);
        assertEquals("seventeen chars!!", new String(idea.intArrayToByteArray(idea.decryptData(cipher)), "ISO-8859-1"));
        // Decryption does not fill out, so a 17-value prefix must throw exactly Exception.
        assertThrowsExactly(Exception.class, () -> idea.decryptData(Arrays.copyOf(cipher, 17)));
    }
}
