/*
 * Checks the app's Data Matrix reader (BitMatrixParser, DataBlock, Version) against zxing's writer
 * and encoder. readBack makes zxing write text at a forced shape and size. It parses the modules
 * back into codewords, splits them into blocks and verifies each block with Reed-Solomon. It then
 * rebuilds the data codewords and compares them with zxing's high-level encoding. A second test
 * checks the interleaving rule for every version with a counting stream, and a third checks that
 * matrices whose size matches no version are refused.
 */
package qr.decoder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataMatrixDecoderTest {

    /** Writes text with zxing at the given size, reads it back with the copy and checks every block. */
    private static void readBack(String text, SymbolShapeHint shape, int rows, int columns) throws Exception {
        // Dimension takes the width first, so the columns come before the rows.
        Dimension size = new Dimension(columns, rows);
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.DATA_MATRIX_SHAPE, shape);
        // The minimum size together with the forced shape makes zxing pick this exact symbol size,
        // which the two asserts below confirm.
        hints.put(EncodeHintType.MIN_SIZE, size);
        // A requested width and height of 0 leave the matrix at the symbol's own module size, so
        // one bit is one module.
        BitMatrix symbol = new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 0, 0, hints);
        assertEquals(rows, symbol.getHeight());
        assertEquals(columns, symbol.getWidth());

        BitMatrixParser parser = new BitMatrixParser(symbol);
        DataBlock[] blocks = DataBlock.getDataBlocks(parser.readCodewords(), parser.getVersion());

        String expected = HighLevelEncoder.encodeHighLevel(text, shape, size, null);
        char[] data = new char[expected.length()];
        int total = 0;
        for (DataBlock block : blocks) {
            int[] codewords = new int[block.getCodewords().length];
            for (int i = 0; i < codewords.length; i++) {
                // Masking with 0xFF turns signed bytes into codewords from 0 to 255, the range the
                // Reed-Solomon decoder works on.
                codewords[i] = block.getCodewords()[i] & 0xFF;
            }
            int[] checked = codewords.clone();
            // The number of error-correction codewords is the block length minus its data
            // codewords; decode corrects the array in place.
            new ReedSolomonDecoder(GenericGF.DATA_MATRIX_FIELD_256).decode(checked, codewords.length - block.getNumDataCodewords());
            // The array stays equal to the untouched original only if the block needed no
            // corrections, which proves the parser read every module right.
            assertArrayEquals(codewords, checked);
            total += block.getNumDataCodewords();
        }
        // Data codeword i lies in block i modulo the block count.
        for (int i = 0; i < data.length; i++) {
            // In its block, data codeword i sits at i divided by the block count: with 2 blocks,
            // codeword 5 is entry 2 of block 1.
            data[i] = (char) (blocks[i % blocks.length].getCodewords()[i / blocks.length] & 0xFF);
        }
        // Together the blocks must hold exactly as many data codewords as the encoder produced.
        assertEquals(expected.length(), total);
        assertEquals(expected, new String(data));
    }

    @Test
    public void readsWrittenSymbolsIntoCheckedBlocks() throws Exception {
        readBack("bike 1024", SymbolShapeHint.FORCE_SQUARE, 16, 16);
        readBack("bike 1024", SymbolShapeHint.FORCE_RECTANGLE, 16, 48);
        readBack("lock OB-2048, station 12", SymbolShapeHint.FORCE_SQUARE, 52, 52);
    }

    /** Codeword n of the symbol's stream belongs to block n modulo the block count, the 144 by 144 symbol too. */
    @Test
    public void deinterleavesCodewordNIntoBlockNModuloBlockCount() {
        for (Version version : Version.VERSIONS) {
            byte[] raw = new byte[version.getTotalCodewords()];
            for (int n = 0; n < raw.length; n++) {
                // Each byte holds its own stream position, cast to byte, so a codeword placed in
                // the wrong spot shows up by its value.
                raw[n] = (byte) n;
            }
            DataBlock[] blocks = DataBlock.getDataBlocks(raw, version);
            // For each block, next counts how many of its codewords have been checked so far,
            // which gives the entry the next stream codeword must match.
            int[] next = new int[blocks.length];
            for (int n = 0; n < raw.length; n++) {
                DataBlock block = blocks[n % blocks.length];
                assertEquals("version " + version.getDimension(), raw[n], block.getCodewords()[next[n % blocks.length]++]);
            }
        }
    }

    @Test
    public void refusesMatricesOfNoVersionSize() {
        // No version is 10 by 11 or 12 by 10, and 146 is larger than the largest square, 144 by
        // 144.
        assertThrows(FormatException.class, () -> new BitMatrixParser(new BitMatrix(10, 11)));
        assertThrows(FormatException.class, () -> new BitMatrixParser(new BitMatrix(12, 10)));
        assertThrows(FormatException.class, () -> new BitMatrixParser(new BitMatrix(146, 146)));
    }
}
