package algorithm.crypto;

import algorithm.Delimiters;

import main.Functions;

/**
 * IDEA cipher functions.
 * <p>This class implements functions for encryption and decryption using
 * <code>IDEA</code> cipher. Data is split into work blocks of the same size
 * as the key matrix, which is generated using the provided int[], byte[] or String.
 * For multi-block data encryption / decryption, the last buffer size is used
 * for padding handling.
 * Encryption is similar to decryption - same methods with differently organized calls.</p>
 *
 */
public class Idea extends Functions {
    /**
     * Key row number.
     */
    private int rowNum = Integer.MIN_VALUE;
    /**
     * Key column number.
     */
    private int colNum = Integer.MIN_VALUE;
    /**
     * Key matrix.
     */
    private int[][] keyMatrix = null;
    /**
     * Work block.
     */
    private WorkBlock[] workBlocks = null;
     /**
     * Source matrix values.
     */
    private int[] sourceMatrixValues = {0x38, 0x2A, 0x19, 0x0B};
    /**
     * Rotation matrix.
     */
    private boolean[][] rotationMatrix = {
        {true,true,true,true,false,false,false,false},{true,true,false,true,false,true,false,false},{true,false,true,true,false,false,true,false},{true,false,false,true,false,true,true,false},
        {false,true,true,true,false,false,false,true},{false,true,false,true,false,true,false,true},{false,false,true,true,false,false,true,true},{false,false,false,true,false,true,true,true}
    };
    /**
     * Indicates if decrypting.
     */
    private boolean decrypting = false;
    /**
     * Indicates if last buffer.
     */
    private boolean lastBuffer = false;
    /**
     * Indicates last buffer size, used with padding removal.
     */
    private int lastBufferSize = 0;
    /**
     * Default delimiter code.
     */
    private int delimiter = Delimiters.ASCII_EM;

    /**
     * Encrypt data.
     * <p>This method generates work blocks from provided data and performs
     * <i>IDEA encryption</i> as solution core.</p>
     *
     * @param inContent input buffer
     * @return int[] encrypted data
     * @throws Exception key is not set
     * @see #decryptData(int[])
     * @see #generateBlocks(int[])
     */
    public int[] encryptData(int[] inContent) throws Exception {
        // The flag must be set before generateBlocks, which pads a short last block when
        // encrypting and throws on one when decrypting; mergeWorkBlocks reads it too.
        this.decrypting = false;
        this.generateBlocks(inContent);

        //XOR with key
        for (int n = 0; n < this.workBlocks.length; n ++) {
            // xorArrays writes into the block's own array and returns it, so setContent stores the
            // same array; XOR with one key twice cancels out.
            this.workBlocks[n].setContent(this.xorArrays(this.workBlocks[n].getContent(), this.keyMatrix));
        }

        //Row rotation
        this.rowRotation();

        //Column rotation
        this.columnRotation();

        //Source matrix round
        this.sourceMatrixRound();

        //Source rotation round
        this.sourceRotationRound();

        //XOR with key
        for (int n = 0; n < this.workBlocks.length; n ++) {
            // Decryption runs these steps in reverse order and relies on each step undoing itself
            // when applied again. Row and column rotation must stay in opposite order between the
            // two directions, because row rotation moves values in the rows whose first entries
            // decide the column swaps.
            this.workBlocks[n].setContent(this.xorArrays(this.workBlocks[n].getContent(), this.keyMatrix));
        }
        // The output length depends on lastBuffer and lastBufferSize; see mergeWorkBlocks.
        return this.mergeWorkBlocks();
    }

    /**
     * Encrypt data.
     * <p>This method just transforms the byte[] to int[]
     * and calls proper encryption method.</p>
     *
     * @param inContent input buffer
     * @return int[] encrypted data
     * @throws Exception key is not set
     * @see #byteArrayToIntArray(byte[])
     */
    public int[] encryptData(byte[] inContent)  throws Exception {
        return this.encryptData(this.byteArrayToIntArray(inContent));
    }

    /**
     * Encrypt data.
     * <p>This method just transforms the String to int[]
     * and calls proper encryption method.</p>
     *
     * @param inContent input buffer
     * @return int[] encrypted data
     * @throws Exception key is not set
     * @see #charArrayToIntArray(char[])
     */
    public int[] encryptData(String inContent)  throws Exception {
        return this.encryptData(this.charArrayToIntArray(inContent.toCharArray()));
    }

    /**
     * Decrypt data.
     * <p>This method generates work blocks from provided data and performs
     * <i>IDEA decryption</i> as solution core.</p>
     *
     * @param inContent input buffer
     * @return int[] decrypted data
     * @throws Exception key is not set / data is no whole number of blocks
     * @see #encryptData(int[])
     * @see #generateBlocks(int[])
     */
    public int[] decryptData(int[] inContent) throws Exception {
        // Set before generateBlocks so that a partial final block throws instead of being padded.
        this.decrypting = true;
        this.generateBlocks(inContent);

        //XOR with key
        for (int n = 0; n < this.workBlocks.length; n ++) {
            // This is the same key XOR that ends encryption, so it cancels that step.
            this.workBlocks[n].setContent(this.xorArrays(this.workBlocks[n].getContent(), this.keyMatrix));
        }

        //Source rotation round
        this.sourceRotationRound();

        //Source matrix round
        this.sourceMatrixRound();

        //Column rotation
        this.columnRotation();

        //Row rotation
        this.rowRotation();

        //XOR with key
        for (int n = 0; n < this.workBlocks.length; n ++) {
            this.workBlocks[n].setContent(this.xorArrays(this.workBlocks[n].getContent(), this.keyMatrix));
        }
        // When lastBuffer is set, trailing delimiter values up to lastBufferSize are dropped here.
        return this.mergeWorkBlocks();
    }

    /**
     * Decrypt data.
     * <p>This method just transforms the byte[] to int[]
     * and calls proper decryption method.</p>
     *
     * @param inContent input buffer
     * @return int[] decrypted data
     * @throws Exception key is not set
     * @see #byteArrayToIntArray(byte[])
     */
    public int[] decryptData(byte[] inContent) throws Exception {
        return this.decryptData(this.byteArrayToIntArray(inContent));
    }

    /**
     * Decrypt data.
     * <p>This method just transforms the String to int[]
     * and calls proper decryption method.</p>
     *
     * @param inContent input buffer
     * @return int[] decrypted data
     * @throws Exception key is not set
     * @see #charArrayToIntArray(char[])
     */
    public int[] decryptData(String inContent) throws Exception {
        return this.decryptData(this.charArrayToIntArray(inContent.toCharArray()));
    }

    /**
     * Set key size.
     * <p>Rows and columns are rotated in groups of four, so both must be multiples of four.</p>
     *
     * @param rows keys row number
     * @param columns keys column number
     * @throws Exception wrong key size
     */
    public void setKeySize(int rows, int columns) throws Exception {
        // Row and column rotation work on groups of four, so both sizes must be multiples of four:
        // 4x8 is accepted and 4x6 throws.
        if (rows % 4 == 0 && columns % 4 == 0) {
            // A new zeroed matrix replaces any earlier key, so setKeyContent must be called again
            // after a size change.
            this.keyMatrix = new int[rows][columns];
            this.rowNum = rows;
            this.colNum = columns;
        }
        else {
            throw new Exception("Wrong row / column number.");
        }
    }

    /**
     * Set key content.
     * <p>This method sets the key content using the
     * provided int[] as source.</p>
     *
     * @param keyContent   key content
     * @throws Exception   key size is not set / no content provided / content larger then key size
     * @see #setKeyContent(String)
     */
    public void setKeyContent(int[] keyContent)  throws Exception {
        // The messages below count each entry as 8 bits; a 4x4 key holds 16 entries, reported as
        // 128 bits.
        int keySize = this.rowNum * this.colNum;
        int contentSize = keyContent.length;
        if (contentSize > keySize) {
            throw new Exception("Key content (" + (contentSize * 8) + " bits) is larger then selected key size (" + (keySize * 8)+ " bits).");
        }
        if (contentSize == 0) {
            throw new Exception("No key content.");
        }

        //If key content is smaller then size, generate the remaining empty spaces
        if (keySize > contentSize) {
            // A short key is extended cyclically with (content[r] ^ (r + 1)) & 0xFF. Example:
            // content {10, 20, 30} and 16 entries gives 10, 20, 30, then 11, 22, 29 repeated until
            // 16 values.
            int[] keyContentTemp = keyContent;
            keyContent = new int[keySize];

            //Generate content as (old_value ^ counter) & 0xFF
            int r = 0;
            for(int i = 0; i < keySize; i ++) {
                //Reuse old values, if < then old array size
                if(i < keyContentTemp.length) {
                    keyContent[i] = keyContentTemp[i];
                }
                else {
                    keyContent[i] = (keyContentTemp[r] ^ (r + 1)) & 0xFF;
                    // r wraps to 0 after the last given entry, so the added pattern repeats with
                    // the content length as its period.
                    if(r + 1 < keyContentTemp.length) {
                        r ++;
                    }
                    else {
                        r = 0;
                    }
                }
            }
        }

        //Fill the key matrix
        int c = 0;
        // The matrix is filled row by row, so content index c equals i * colNum + j.
        for (int i = 0; i < this.rowNum; i ++) {
            for (int j = 0; j < this.colNum; j ++) {
                this.keyMatrix[i][j] = keyContent[c];
                c ++;
            }
        }
    }

    /**
     * Set key content.
     * <p>This method just transforms the byte[] to int[]
     * and calls proper set key content method.</p>
     *
     * @param keyContent   key content
     * @throws Exception   key size is not set / no content provided / content larger then key size
     * @see #byteArrayToIntArray(byte[])
     */
    public void setKeyContent(byte[] keyContent) throws Exception {
        this.setKeyContent(this.byteArrayToIntArray(keyContent));
    }

    /**
     * Set key content.
     * <p>This method just transforms the String to int[]
     * and calls proper set key content method.</p>
     *
     * @param keyContent   key content
     * @throws Exception   key size is not set / no content provided / content larger then key size
     * @see #charArrayToIntArray(char[])
     */
    public void setKeyContent(String keyContent) throws Exception {
        this.setKeyContent(this.charArrayToIntArray(keyContent.toCharArray()));
    }

    //Transformation methods
    /**
     * Generate work blocks.
     * <p>When encrypting, the last block is filled out with the delimiter code.</p>
     *
     * @param inContent input buffer
     * @throws Exception key is not set / decrypting data that is no whole number of blocks
     */
    private void generateBlocks(int[] inContent) throws Exception {
        // keyMatrix stays null until setKeySize, so this also catches a missing size.
        if (this.keyMatrix == null) {
            throw new Exception("Key isn't set.");
        }
        int keySize = this.rowNum * this.colNum;
        // Ceiling division: with a 16-entry key, 20 values give 2 blocks, 32 values give 2, and
        // empty input gives no blocks.
        this.workBlocks = new WorkBlock[(inContent.length + keySize - 1) / keySize];

        int c = 0;
        for (int n = 0; n < this.workBlocks.length; n ++) {
            int[][] temp = new int[this.rowNum][this.colNum];
            for (int i = 0; i < this.rowNum; i ++) {
                for (int j = 0; j < this.colNum; j ++) {
                    // Blocks are filled row by row. When encrypting, cells past the input take the
                    // delimiter, so 20 values in 16-cell blocks leave 12 delimiter cells. When
                    // decrypting, the input must already be a whole number of blocks.
                    if (c < inContent.length) {
                        temp[i][j] = inContent[c];
                    }
                    else if (this.decrypting) {
                        throw new Exception("Data is not a whole number of blocks.");
                    }
                    else {
                        temp[i][j] = this.delimiter;
                    }
                    c ++;
                }
            }
            workBlocks[n] = new WorkBlock(temp);
        }
    }

    /**
     * Perform XOR on two arrays.
     * <p>This method performs XOR on two arrays, stores
     * the result in the array used as base for operation
     * and returns it.</p>
     *
     * @param mainArray     array used as base for operation
     * @param secondArray   array used as second operand in operation
     * @return int[n][m]    result from XOR
     * @throws Exception    arrays are not same size
     */
    private int[][] xorArrays(int[][] mainArray, int[][] secondArray) throws Exception {
        if (mainArray.length != secondArray.length || mainArray[0].length != secondArray[0].length) {
            throw new Exception("Arrays are not same length.");
        }
        // Results go into mainArray; secondArray is only read, so the key matrix stays unchanged.
        for (int i = 0; i < this.rowNum; i ++) {
            for (int j = 0; j < this.colNum; j ++) {
                mainArray[i][j] = mainArray[i][j] ^ secondArray[i][j];
            }
        }
        return mainArray;
    }

    /**
     * Rotate rows depending on first numbers bit count.
     * <p>This method rotates values in rows, in groups of four,
     * depending on the bit count of the first number in the group.</p>
     *
     * @see #rotateWithFirst(int)
     */
    private void rowRotation() {
        for (int n = 0; n < this.workBlocks.length; n ++) {
            for (int i = 0; i < this.rowNum; i ++) {
                // In each group of columns s..s+3 the first value decides and never moves: an even
                // bit count swaps s+1 with s+2, otherwise s+1 with s+3. Because the deciding value
                // stays in place, a second pass restores the row.
                for (int s = 0; s < this.colNum; s = s + 4) {
                    //Check if rotating with first row
                    int temp = this.workBlocks[n].getContent()[i][s + 1];
                    if (this.rotateWithFirst(this.workBlocks[n].getContent()[i][s])) {
                        this.workBlocks[n].getContent()[i][s + 1] = this.workBlocks[n].getContent()[i][s + 2];
                        this.workBlocks[n].getContent()[i][s + 2] = temp;
                    }
                    else {
                        this.workBlocks[n].getContent()[i][s + 1] = this.workBlocks[n].getContent()[i][s + 3];
                        this.workBlocks[n].getContent()[i][s + 3] = temp;
                    }
                }
            }
        }
    }

    /**
     * Rotate columns depending on first numbers bit count.
     * <p>This method rotates values in columns, in groups of four,
     * depending on the bit count of the first number in the group.</p>
     *
     * @see #rotateWithFirst(int)
     */
    private void columnRotation() {
        for (int n = 0; n < this.workBlocks.length; n ++) {
            for (int j = 0; j < this.colNum; j ++) {
                // This uses the same scheme down each column over rows s..s+3. Row s never moves,
                // so the pass undoes itself.
                for (int s = 0; s < this.rowNum; s = s + 4) {
                    //Check if rotating with first row
                    int temp = this.workBlocks[n].getContent()[s + 1][j];
                    if (this.rotateWithFirst(this.workBlocks[n].getContent()[s][j])) {
                        this.workBlocks[n].getContent()[s + 1][j] = this.workBlocks[n].getContent()[s + 2][j];
                        this.workBlocks[n].getContent()[s + 2][j] = temp;
                    }
                    else {
                        this.workBlocks[n].getContent()[s + 1][j] = this.workBlocks[n].getContent()[s + 3][j];
                        this.workBlocks[n].getContent()[s + 3][j] = temp;
                    }
                }
            }
        }
    }

    /**
     * Perform round with source matrix.
     * <p>This method XORs every value with the source matrix
     * value selected by the values two highest bits.</p>
     *
     * @see #getSourceRow(int)
     */
    private void sourceMatrixRound() {
        for (int n = 0; n < this.workBlocks.length; n ++) {
            for (int i = 0; i < this.rowNum; i ++) {
                for (int j = 0; j < this.colNum; j ++) {
                    // Each source value is below 0x40, so the XOR leaves bits 6 and 7 of an 8-bit
                    // element as they were. While getSourceRow keys on those two bits, repeating
                    // the round picks the same value and restores the element.
                    this.workBlocks[n].setElement(i, j, this.workBlocks[n].getElement(i, j) ^ this.sourceMatrixValues[this.getSourceRow(this.workBlocks[n].getElement(i, j))]);
                }
            }
        }
    }

    /**
     * Perform round with rotation matrix.
     * <p>This method swaps bits of every value at positions
     * taken from the rotation matrix row selected by the
     * values bit count.</p>
     */
    private void sourceRotationRound() {
        //Set the default variables
        int step = 1;
        // These counters carry across elements, but each match clears them and step is reset for
        // every element.
        int oneCount = 0;
        int zeroCount = 0;
        int onePos = 0;
        int zeroPos = 0;

        for (int n = 0; n < this.workBlocks.length; n ++) {
            //Go through rows and columns
            for (int i = 0; i < this.workBlocks[n].getContent().length; i ++) {
                for (int j = 0; j < this.workBlocks[n].getContent()[0].length; j ++) {
                    //Get current values bit count - 1 for index
                    int w = Integer.bitCount(this.workBlocks[n].getContent()[i][j]) - 1;
                    if(w < 0) {
                        w = 0;
                    }
                    //Get value as bits
                    boolean[] bits = toBits(this.workBlocks[n].getElement(i, j));

                    //Go through this value and check for positions
                    for (int s = 0; s < 4; s ++) {
                        // Round s pairs the (s+1)-th true position with the (s+1)-th false
                        // position of the row and swaps those bits. Every row has four of each, so
                        // four disjoint swaps are made and repeating them restores the value. Row
                        // 0 gives swaps (0,4), (1,5), (2,6) and (3,7).
                        for(int pos = 0; pos < 8; pos ++) {
                            //Search for 1 and 0
                            if(this.rotationMatrix[w][pos] && oneCount < step) {
                                onePos = pos;
                                oneCount ++;
                            }
                            if(!this.rotationMatrix[w][pos] && zeroCount < step) {
                                zeroPos = pos;
                                zeroCount ++;
                            }

                            //If we have a match
                            if(oneCount == step && zeroCount == step) {
                                //Swap
                                step ++;
                                boolean temp = bits[onePos];
                                bits[onePos] = bits[zeroPos];
                                bits[zeroPos] = temp;

                                //Reset values
                                zeroCount = 0;
                                oneCount = 0;
                                break;
                            }
                        }
                    }
                    this.workBlocks[n].setElement(i, j, booleanToInt(bits));

                    //Reset step
                    step = 1;
                }
            }
        }
    }

    //Misc methods
    /**
     * Merge work blocks to single output buffer.
     *
     * @return int[]    output buffer
     */
    private int[] mergeWorkBlocks() {
        // This is the full length of all blocks including padding cells; 2 blocks of 4x4 give 32.
        int[] outContent = new int[this.workBlocks.length * this.rowNum * this.colNum];
        int len = outContent.length;

        //Merge the work blocks
        int c = 0;
        for (int n = 0; n < this.workBlocks.length; n ++) {
            for (int i = 0; i < this.rowNum; i ++) {
                for (int j = 0; j < this.colNum; j ++) {
                    outContent[c] = this.workBlocks[n].getContent()[i][j];
                    c ++;
                }
            }
        }

        //If last buffer && encrypting - leave empty spaces
        if(this.lastBuffer && !this.decrypting) {
            // Rounds lastBufferSize up to whole blocks in the field itself, so 20 with 16-cell
            // blocks becomes 32 and the padded last block stays in the encrypted output.
            while((this.lastBufferSize % (this.colNum * this.rowNum)) != 0) {
                this.lastBufferSize ++;
            }
            len = this.lastBufferSize;
        }

        //If last buffer && decrypting - remove empty spaces
        int decrement = 0;
        // Counts delimiter values backwards from lastBufferSize and drops them: a size of 32 whose
        // last 12 values equal the delimiter yields 20. Data that itself ends in the delimiter
        // value loses those trailing values too.
        if(this.lastBuffer && this.decrypting) {
            for(int i = 0; i < this.lastBufferSize; i ++){
                if(outContent[this.lastBufferSize - i - 1] == this.delimiter) {
                    decrement ++;
                }
                else {
                    break;
                }
            }
            len = this.lastBufferSize;
        }

        //Remove the last buffer delimiter characters
        int[] filteredContent = new int[len - decrement];
        System.arraycopy(outContent, 0, filteredContent, 0, filteredContent.length);

        return filteredContent;
    }

    /**
     * Check if rotating with first.
     *
     * @param value int current value
     * @return boolean  rotate with first
     */
    private boolean rotateWithFirst(int value) {
        // An even set-bit count means swapping with s+2; 5 (binary 101) has two set bits and
        // returns true.
        return Integer.bitCount(value) % 2 == 0;
    }

    /**
     * Get source row depending on first two values.
     *
     * @param value int current value
     * @return int  source row
     */
    private int getSourceRow(int value) {
        boolean firstBit = (value & NTH_VALUES[7]) != 0;
        boolean secondBit = (value & NTH_VALUES[6]) != 0;
        if(firstBit && secondBit) {
            return 0;
        }
        if(firstBit && !secondBit) {
            return 1;
        }
        if(!firstBit && secondBit) {
            return 2;
        }
        return 3;
    }

    //Set / get methods
    /**
     * Set delimiter code.
     * <p>This method sets the code used as file delimiter.</p>
     *
     * @param delimiterCode     delimiter code
     */
    public void setDelimiter(int delimiterCode) {
        // This must match between encrypting and decrypting, since decryption trims trailing
        // values equal to it.
        this.delimiter = delimiterCode;
    }

    /**
     * Get delimiter code.
     *
     * @return int  delimiter code
     */
    public int getDelimiter() {
        return this.delimiter;
    }

    /**
     * Set is last buffer.
     *
     * @param lastBuffer    boolean true/false
     */
    public void setLastBufferCheck(boolean lastBuffer) {
        // The flag stays set across calls until reset(), so it affects every later encrypt or
        // decrypt.
        this.lastBuffer = lastBuffer;
    }

    /**
     * Set last buffer size.
     *
     * @param lastBufferSize    int buffer size
     */
    public void setLastBufferSize(int lastBufferSize) {
        // Encryption rounds this value up in place, so set it again before each use.
        this.lastBufferSize = lastBufferSize;
    }

    /**
     * Reset inner last buffer variables and set delimiter to default.
     */
    public void reset() {
        this.lastBuffer = false;
        this.lastBufferSize = 0;
        this.delimiter = Delimiters.ASCII_EM;
    }

    /**
     * WorkBlock class.
     * <p>Class handling <i>data blocks</i> used as work buffers.</p>
     * <p>This class is used for storing different stages of
     * data content during encryption / decryption. It uses various
     * methods for handling and storing of data.</p>
     *
     * @see WorkBlock#WorkBlock(int[][])
     */
    private class WorkBlock {
        /** WorkBlock used for code processing. */
        private int[][] block = null;

        /**
         * WorkBlock constructor.
         *
         * @param   blockContent  int[i][j] content to be set
         */
        public WorkBlock(int[][] blockContent) {
            // The array is stored as given, not copied; the rotation steps write into it through
            // getContent.
            this.block = blockContent;
        }

        /**
         * Get block content.
         *
         * @return int[i][j]    block content
         */
        public int[][] getContent() {
            return this.block;
        }

        /**
         * Set block content.
         *
         * @param  blockContent  int[i][j] content to be set
         */
        public void setContent(int[][] blockContent) {
            this.block = blockContent;
        }

        /**
         * Get element from block.
         *
         * @param  i  current row
         * @param  j  current column
         * @return int  element from location
         */
        public int getElement(int i, int j) {
            return this.block[i][j];
        }

        /**
         * Set element in block.
         *
         * @param  i  current row
         * @param  j  current column
         * @param  value  element to be set
         */
        public void setElement(int i, int j, int value) {
            this.block[i][j] = value;
        }

        /**
         * List the WorkBlocks contents.
         * <p>This method lists the WorkBlocks contents.</p>
         */
        public void list() {
            // Prints only the top-left 4x4 cells, each in binary, in decimal and as a char.
            for(int i = 0; i < 4; i ++) {
                for(int j = 0; j < 4; j ++) {
                    System.out.println("[" + i + "," + j + "] - " + Integer.toBinaryString(this.block[i][j]));
                    System.out.println("[" + i + "," + j + "] - " + this.block[i][j]);
                    System.out.println("[" + i + "," + j + "] - " + ((char)this.block[i][j]));
                }
            }
        }
    }
}
