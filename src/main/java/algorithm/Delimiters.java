package algorithm;

/**
 * Delimiters used with encryption / decryption.
 * <p>Constants defining different delimiters used with encryption / decryption algorithms.</p>
 * 
 */
public class Delimiters {
    /**
     * Media type character - check if this is the end of the medium.
     */
    public static final int ASCII_EM = 25;
}
