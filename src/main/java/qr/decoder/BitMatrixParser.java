/*
 * Turns a module grid into a byte array of codewords. The constructor checks the height, looks up
 * the Version from the grid's size and copies the region interiors into extractedMatrix. It also
 * creates an empty mirroredMatrix of the same size. readCodewords then follows diagonals across
 * those coordinates, packing eight modules per codeword through readModuleNeighbourhood or one of
 * four fixed corner readers. Every read goes through readModule, which marks the position in
 * mirroredMatrix so that later steps skip it.
 */
package qr.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;

public final class BitMatrixParser {
  public final BitMatrix extractedMatrix;
  /**
   * Starts all clear and is never cleared, so a second readCodewords call on the same parser would
   * treat marked positions as already read.
   */
  public final BitMatrix mirroredMatrix;
  public final Version version;
  
  public BitMatrixParser(BitMatrix bitMatrix) throws FormatException {
    int height = bitMatrix.getHeight();
    // Heights below 8, above 144 or odd are rejected; for example 10 passes, while 9 and 146 fail.
    if (height < 8 || height > 144 || (height & 0x1) != 0) {
      throw FormatException.getFormatInstance();
    }
    // version must be set before extractDataModules runs, because that method takes all its sizes
    // from this.version.
    Version parseVersion = parseVersion(bitMatrix);
    this.version = parseVersion;
    BitMatrix extractDataModules = extractDataModules(bitMatrix);
    this.extractedMatrix = extractDataModules;
    this.mirroredMatrix = new BitMatrix(extractDataModules.getWidth(), extractDataModules.getHeight());
  }
  
  public static Version parseVersion(BitMatrix matrix) throws FormatException {
    return Version.forDimensions(matrix.getHeight(), matrix.getWidth());
  }
  
  // Wraps negative coordinates around the matrix edges and marks the module as read.
  public final boolean readModule(int r, int c, int numRows, int numColumns) {
    // Only negative values are wrapped, and a wrapped row also shifts the column by 4 - ((numRows
    // + 4) & 7). Example: with numRows 10, r = -1 and c = 0 become r 9 and c -2; c is then
    // negative, so it wraps by numColumns and shifts the row in turn.
    int r_1 = r;
    int c_1 = c;
    if (r_1 < 0) {
      r_1 += numRows;
      c_1 += 4 - ((numRows + 4) & 0x7);
    }
    if (c_1 < 0) {
      c_1 += numColumns;
      r_1 += 4 - ((numColumns + 4) & 0x7);
    }
    // BitMatrix takes x before y, so the column comes first; the position is marked before its
    // value is returned.
    this.mirroredMatrix.set(c_1, r_1);
    return this.extractedMatrix.get(c_1, r_1);
  }
  
  public Version getVersion() {
    return this.version;
  }
  
  /**
   * Packs eight fixed modules, with the first read as bit 7: row nRows-1 at columns 0 to 2, row 0
   * at columns nCols-2 and nCols-1, then column nCols-1 at rows 1 to 3. readCodewords calls it at
   * row numRows, column 0.
   */
  public final int readUpperRightVersionBits(int nRows, int nCols) {
    boolean v0 = readModule(nRows - 1, 0, nRows, nCols);
    int n = (v0 ? 1 : 0);
    boolean v1 = readModule(nRows - 1, 1, nRows, nCols);
    int n2 = n << 1;
    if (v1) {
      n2 |= 0x1;
    }
    int n3 = n2;
    boolean v2 = readModule(nRows - 1, 2, nRows, nCols);
    n2 = n3 << 1;
    if (v2) {
      n2 |= 0x1;
    }
    int n4 = n2;
    boolean v3 = readModule(0, nCols - 2, nRows, nCols);
    n2 = n4 << 1;
    if (v3) {
      n2 |= 0x1;
    }
    int n5 = n2;
    boolean v4 = readModule(0, nCols - 1, nRows, nCols);
    n2 = n5 << 1;
    if (v4) {
      n2 |= 0x1;
    }
    int n6 = n2;
    boolean v5 = readModule(1, nCols - 1, nRows, nCols);
    n2 = n6 << 1;
    if (v5) {
      n2 |= 0x1;
    }
    int n7 = n2;
    boolean v6 = readModule(2, nCols - 1, nRows, nCols);
    n2 = n7 << 1;
    if (v6) {
      n2 |= 0x1;
    }
    int n8 = n2;
    boolean v7 = readModule(3, nCols - 1, nRows, nCols);
    n2 = n8 << 1;
    if (v7) {
      n2 |= 0x1;
    }
    return n2;
  }
  
  /**
   * Same packing, from column 0 at rows nRows-3 to nRows-1, row 0 at columns nCols-4 to nCols-1,
   * then (1, nCols-1).
   */
  public final int readUpperLeftFormatBits(int nRows, int nCols) {
    boolean v0 = readModule(nRows - 3, 0, nRows, nCols);
    int n = (v0 ? 1 : 0);
    boolean v1 = readModule(nRows - 2, 0, nRows, nCols);
    int n2 = n << 1;
    if (v1) {
      n2 |= 0x1;
    }
    int n3 = n2;
    boolean v2 = readModule(nRows - 1, 0, nRows, nCols);
    n2 = n3 << 1;
    if (v2) {
      n2 |= 0x1;
    }
    int n4 = n2;
    boolean v3 = readModule(0, nCols - 4, nRows, nCols);
    n2 = n4 << 1;
    if (v3) {
      n2 |= 0x1;
    }
    int n5 = n2;
    boolean v4 = readModule(0, nCols - 3, nRows, nCols);
    n2 = n5 << 1;
    if (v4) {
      n2 |= 0x1;
    }
    int n6 = n2;
    boolean v5 = readModule(0, nCols - 2, nRows, nCols);
    n2 = n6 << 1;
    if (v5) {
      n2 |= 0x1;
    }
    int n7 = n2;
    boolean v6 = readModule(0, nCols - 1, nRows, nCols);
    n2 = n7 << 1;
    if (v6) {
      n2 |= 0x1;
    }
    int n8 = n2;
    boolean v7 = readModule(1, nCols - 1, nRows, nCols);
    n2 = n8 << 1;
    if (v7) {
      n2 |= 0x1;
    }
    return n2;
  }
  
  /**
   * Treats the input as a grid of regions, each dataRegionSize rows by nRegionRows columns, with a
   * one-module border on every side; hence the +2 stride and the +1 offset. Only the interiors are
   * copied, placed edge to edge.
   */
  public final BitMatrix extractDataModules(BitMatrix bitMatrix) {
    int symbolSizeRows = this.version.getDimensionWidth();
    int symbolSizeColumns = this.version.getDimensionHeight();
    if (bitMatrix.getHeight() != symbolSizeRows) {
      throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
    }
    int dataRegionSize = this.version.getRegionWidth();
    int nRegionRows = this.version.getRegionHeight();
    int nDataRegionRows = symbolSizeRows / dataRegionSize;
    int nDataRegionCols = symbolSizeColumns / nRegionRows;
    int sizeDataRegionRow = nRegionRows * nDataRegionCols;
    int sizeDataRegionColumn = dataRegionSize * nDataRegionRows;
    BitMatrix bitMatrix2 = new BitMatrix(sizeDataRegionRow, sizeDataRegionColumn);
    for (int dataRegionRow = 0; dataRegionRow < nDataRegionRows; ++dataRegionRow) {
        int rowOffset = dataRegionRow * dataRegionSize;
      for (int dataRegionColumn = 0; dataRegionColumn < nDataRegionCols; ++dataRegionColumn) {
          int columnOffset = dataRegionColumn * nRegionRows;
        for (int regionColumn = 0; regionColumn < dataRegionSize; ++regionColumn) {
          // readColumn holds the source row (the y argument of get). Example with dataRegionSize
          // 8: region row 1, regionColumn 0 reads row 11 and writes row 8, skipping border rows 9
          // and 10.
          int readColumn = dataRegionRow * (dataRegionSize + 2) + 1 + regionColumn;
          int writeColumn = rowOffset + regionColumn;
          for (int regionRow = 0; regionRow < nRegionRows; ++regionRow) {
          if (bitMatrix.get(dataRegionColumn * (nRegionRows + 2) + 1 + regionRow, readColumn)) {
              bitMatrix2.set(columnOffset + regionRow, writeColumn);
            }
          }
        }
      }
    }
    return bitMatrix2;
  }

  public final int readModuleNeighbourhood(int row, int column, int numRows, int numColumns) {
        // Packs the eight modules ending at (row, column) into one byte
        int rowAbove2 = row - 2;
        int columnLeft2 = column - 2;
        // Reads columns -2 and -1 of row-2, then columns -2 to 0 of row-1 and of row, first read
        // highest; only (row, column) set gives 1, only (row-2, column-2) gives 128.
        int cur = (this.readModule(rowAbove2, columnLeft2, numRows, numColumns) ? 1 : 0);
        int cur_old = cur << 1;
        int columnLeft1 = column - 1;
        int cur_new = this.readModule(rowAbove2, columnLeft1, numRows, numColumns) ? cur_old | 1 : cur_old;
        cur_old = cur_new << 1;
        int rowAbove1 = row - 1;
        cur_new = this.readModule(rowAbove1, columnLeft2, numRows, numColumns) ? cur_old | 1 : cur_old;
        cur_old = cur_new << 1;
        cur_new = this.readModule(rowAbove1, columnLeft1, numRows, numColumns) ? cur_old | 1 : cur_old;
        cur_old = cur_new << 1;
        cur_new = this.readModule(rowAbove1, column, numRows, numColumns) ? cur_old | 1 : cur_old;
        cur_old = cur_new << 1;
        cur_new = this.readModule(row, columnLeft2, numRows, numColumns) ? cur_old | 1 : cur_old;
        cur_old = cur_new << 1;
        cur_new = this.readModule(row, columnLeft1, numRows, numColumns) ? cur_old | 1 : cur_old;
        cur_old = cur_new << 1;
        cur_new = this.readModule(row, column, numRows, numColumns) ? cur_old | 1 : cur_old;
        return cur_new;
    }

    /**
     * Reads column 0 at rows nRows-3 to nRows-1, row 0 at columns nCols-2 and nCols-1, then column
     * nCols-1 at rows 1 to 3; readCodewords uses it when numColumns % 8 is 4.
     */
    public final int readLowerLeftVersionBits(int nRows, int nCols) {
        int curBit = (this.readModule(nRows - 3, 0, nRows, nCols) ? 1 : 0);
        int curBitPrev = curBit << 1;
        int nextBit = this.readModule(nRows - 2, 0, nRows, nCols) ? curBitPrev | 1 : curBitPrev;
        curBitPrev = nextBit << 1;
        nextBit = this.readModule(nRows - 1, 0, nRows, nCols) ? curBitPrev | 1 : curBitPrev;
        curBitPrev = nextBit << 1;
        nextBit = this.readModule(0, nCols - 2, nRows, nCols) ? curBitPrev | 1 : curBitPrev;
        curBitPrev = nextBit << 1;
        nextBit = this.readModule(0, nCols - 1, nRows, nCols) ? curBitPrev | 1 : curBitPrev;
        curBitPrev = nextBit << 1;
        nextBit = this.readModule(1, nCols - 1, nRows, nCols) ? curBitPrev | 1 : curBitPrev;
        curBitPrev = nextBit << 1;
        nextBit = this.readModule(2, nCols - 1, nRows, nCols) ? curBitPrev | 1 : curBitPrev;
        curBitPrev = nextBit << 1;
        nextBit = this.readModule(3, nCols - 1, nRows, nCols) ? curBitPrev | 1 : curBitPrev;
        return nextBit;
    }

  /**
   * Throws FormatException when the walk yields a count other than version.getTotalCodewords().
   */
  public byte[] readCodewords() throws FormatException {
    byte[] result = new byte[this.version.getTotalCodewords()];
    int resultOffset = 0;
    int row = 4;
    int column = 0;
    int numRows = this.extractedMatrix.getHeight();
    int numColumns = this.extractedMatrix.getWidth();
    boolean corner1Read = false;
    boolean corner2Read = false;
    boolean corner3Read = false;
    boolean corner4Read = false;
    // Each pass either reads one corner pattern or sweeps once up-right and once down-left; the
    // loop ends only when both row and column are past the far edges.
    do {
      // A flag for each corner pattern keeps it to at most one read; afterwards the walk steps
      // up-right by two, like an ordinary step.
      if (row == numRows && column == 0 && !corner1Read) {
        result[resultOffset++] = (byte)readUpperRightVersionBits(numRows, numColumns);
        row -= 2;
        column += 2;
        corner1Read = true;
      } else if (row == numRows - 2 && column == 0 && (numColumns & 0x3) != 0 && !corner2Read) {
        result[resultOffset++] = (byte)readUpperLeftFormatBits(numRows, numColumns);
        row -= 2;
        column += 2;
        corner2Read = true;
      } else if (row == numRows + 4 && column == 2 && (numColumns & 0x7) == 0 && !corner3Read) {
        result[resultOffset++] = (byte)readUpperFormatBits(numRows, numColumns);
        row -= 2;
        column += 2;
        corner3Read = true;
      } else if (row == numRows - 2 && column == 0 && (numColumns & 0x7) == 4 && !corner4Read) {
        result[resultOffset++] = (byte)readLowerLeftVersionBits(numRows, numColumns);
        row -= 2;
        column += 2;
        corner4Read = true;
      } else {
        do {
          // Skips positions below the last row, left of column 0 or already marked. The byte cast
          // keeps the low eight bits, so 200 is stored as -56.
          if (row < numRows && column >= 0 && !this.mirroredMatrix.get(column, row))
            result[resultOffset++] = (byte)readModuleNeighbourhood(row, column, numRows, numColumns); 
          row -= 2;
          column += 2;
        } while (row >= 0 && column < numColumns);
        // One row down and three columns right starts the down-left diagonal.
        row++;
        column += 3;
        do {
          // Mirrors the upward sweep, skipping positions above row 0, right of the last column or
          // already marked.
          if (row >= 0 && column < numColumns && !this.mirroredMatrix.get(column, row))
            result[resultOffset++] = (byte)readModuleNeighbourhood(row, column, numRows, numColumns); 
          row += 2;
          column -= 2;
        } while (row < numRows && column >= 0);
        row += 3;
        column++;
      } 
    } while (row < numRows || column < numColumns);
    if (resultOffset != this.version.getTotalCodewords())
      throw FormatException.getFormatInstance(); 
    return result;
  }

  /**
   * Reads (nRows-1, 0) and (nRows-1, nCols-1), then columns nCols-3 to nCols-1 of row 0 and of row
   * 1, first read highest.
   */
  public final int readUpperFormatBits(int numRows, int numColumns) {
        boolean v0 = this.readModule(numRows - 1, 0, numRows, numColumns);
        int n = (v0 ? 1 : 0);
        boolean v1 = this.readModule(numRows - 1, numColumns - 1, numRows, numColumns);
        int n1 = n << 1;
        if (v1) {
            n1 |= 0x1;
        }

        int n2 = n1;
        boolean v2 = this.readModule(0, numColumns - 3, numRows, numColumns);
        n1 = n2 << 1;
        if (v2) {
            n1 |= 0x1;
        }

        int n3 = n1;
        boolean v3 = this.readModule(0, numColumns - 2, numRows, numColumns);
        n1 = n3 << 1;
        if (v3) {
            n1 |= 0x1;
        }

        int n4 = n1;
        boolean v4 = this.readModule(0, numColumns - 1, numRows, numColumns);
        n1 = n4 << 1;
        if (v4) {
            n1 |= 0x1;
        }

        int n5 = n1;
        boolean v5 = this.readModule(1, numColumns - 3, numRows, numColumns);
        n1 = n5 << 1;
        if (v5) {
            n1 |= 0x1;
        }

        int n6 = n1;
        boolean v6 = this.readModule(1, numColumns - 2, numRows, numColumns);
        n1 = n6 << 1;
        if (v6) {
            n1 |= 0x1;
        }

        int n7 = n1;
        boolean v7 = this.readModule(1, numColumns - 1, numRows, numColumns);
        n1 = n7 << 1;
        if (v7) {
            n1 |= 0x1;
        }

        return n1;
    }
}
