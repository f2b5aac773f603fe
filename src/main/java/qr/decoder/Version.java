/*
 * Table of the 30 Data Matrix symbol versions with a lookup by symbol size. Each entry stores its
 * symbol and data region sizes and its error-correction layout, and the constructor derives the
 * total codeword count from that layout once. forDimensions scans the table for an exact
 * rows-and-columns match, and callers then read sizes and blocks through the getters.
 */
package qr.decoder;

import com.google.zxing.FormatException;

/**
 * The ECC200 Data Matrix symbol versions: symbol size, data region size and error-correction
 * blocks. The width getters give row counts and the height getters column counts, as
 * BitMatrixParser reads them.
 */
public final class Version {

  /**
   * Square symbols come first (1 to 24), then rectangular ones (25 to 30); forDimensions returns
   * the first size match, so each rows-by-columns pair must appear only once.
   */
  public static final Version[] VERSIONS = {
      new Version(1, 10, 10, 8, 8, new ECBlocks(5, new ECB(1, 3))),
      new Version(2, 12, 12, 10, 10, new ECBlocks(7, new ECB(1, 5))),
      new Version(3, 14, 14, 12, 12, new ECBlocks(10, new ECB(1, 8))),
      new Version(4, 16, 16, 14, 14, new ECBlocks(12, new ECB(1, 12))),
      new Version(5, 18, 18, 16, 16, new ECBlocks(14, new ECB(1, 18))),
      new Version(6, 20, 20, 18, 18, new ECBlocks(18, new ECB(1, 22))),
      new Version(7, 22, 22, 20, 20, new ECBlocks(20, new ECB(1, 30))),
      new Version(8, 24, 24, 22, 22, new ECBlocks(24, new ECB(1, 36))),
      new Version(9, 26, 26, 24, 24, new ECBlocks(28, new ECB(1, 44))),
      new Version(10, 32, 32, 14, 14, new ECBlocks(36, new ECB(1, 62))),
      new Version(11, 36, 36, 16, 16, new ECBlocks(42, new ECB(1, 86))),
      new Version(12, 40, 40, 18, 18, new ECBlocks(48, new ECB(1, 114))),
      new Version(13, 44, 44, 20, 20, new ECBlocks(56, new ECB(1, 144))),
      new Version(14, 48, 48, 22, 22, new ECBlocks(68, new ECB(1, 174))),
      new Version(15, 52, 52, 24, 24, new ECBlocks(42, new ECB(2, 102))),
      new Version(16, 64, 64, 14, 14, new ECBlocks(56, new ECB(2, 140))),
      new Version(17, 72, 72, 16, 16, new ECBlocks(36, new ECB(4, 92))),
      new Version(18, 80, 80, 18, 18, new ECBlocks(48, new ECB(4, 114))),
      new Version(19, 88, 88, 20, 20, new ECBlocks(56, new ECB(4, 144))),
      new Version(20, 96, 96, 22, 22, new ECBlocks(68, new ECB(4, 174))),
      new Version(21, 104, 104, 24, 24, new ECBlocks(56, new ECB(6, 136))),
      new Version(22, 120, 120, 18, 18, new ECBlocks(68, new ECB(6, 175))),
      new Version(23, 132, 132, 20, 20, new ECBlocks(62, new ECB(8, 163))),
      new Version(24, 144, 144, 22, 22, new ECBlocks(62, new ECB(8, 156), new ECB(2, 155))),
      new Version(25, 8, 18, 6, 16, new ECBlocks(7, new ECB(1, 5))),
      new Version(26, 8, 32, 6, 14, new ECBlocks(11, new ECB(1, 10))),
      new Version(27, 12, 26, 10, 24, new ECBlocks(14, new ECB(1, 16))),
      new Version(28, 12, 36, 10, 16, new ECBlocks(18, new ECB(1, 22))),
      new Version(29, 16, 36, 14, 16, new ECBlocks(24, new ECB(1, 32))),
      new Version(30, 16, 48, 14, 22, new ECBlocks(28, new ECB(1, 49))),
  };

  public final int versionNumber;
  public final int symbolSizeRows;
  public final int symbolSizeColumns;
  public final int dataRegionSizeRows;
  public final int dataRegionSizeColumns;
  public final ECBlocks ecBlocks;
  public final int totalCodewords;

  public Version(int versionNumber, int symbolSizeRows, int symbolSizeColumns,
                 int dataRegionSizeRows, int dataRegionSizeColumns, ECBlocks ecBlocks) {
    this.versionNumber = versionNumber;
    this.symbolSizeRows = symbolSizeRows;
    this.symbolSizeColumns = symbolSizeColumns;
    this.dataRegionSizeRows = dataRegionSizeRows;
    this.dataRegionSizeColumns = dataRegionSizeColumns;
    this.ecBlocks = ecBlocks;
    // Sums count × (data + error-correction codewords) over the groups; for version 24 that is 8 ×
    // (156 + 62) + 2 × (155 + 62) = 2178, and for version 1 it is 1 × (3 + 5) = 8.
    int total = 0;
    for (ECB ecBlock : ecBlocks.ecBlockArray) {
      total += ecBlock.count * (ecBlock.dataCodewords + ecBlocks.ecCodewordsPerBlock);
    }
    this.totalCodewords = total;
  }

  /** The version of a symbol of numRows by numColumns modules; any other size is refused. */
  public static Version forDimensions(int numRows, int numColumns) throws FormatException {
    // Linear scan matching rows to symbolSizeRows and columns to symbolSizeColumns, so 8 by 18
    // finds version 25 while 18 by 8 finds none.
    for (Version version : VERSIONS) {
      if (version.symbolSizeRows == numRows && version.symbolSizeColumns == numColumns) {
        return version;
      }
    }
    // Reached for any size not in the table, for example 11 by 11.
    throw FormatException.getFormatInstance();
  }

  /** The version number, 1 to 30. */
  public int getDimension() {
    return versionNumber;
  }

  public int getDimensionWidth() {
    return symbolSizeRows;
  }

  public int getDimensionHeight() {
    return symbolSizeColumns;
  }

  public int getRegionWidth() {
    return dataRegionSizeRows;
  }

  public int getRegionHeight() {
    return dataRegionSizeColumns;
  }

  public int getTotalCodewords() {
    return totalCodewords;
  }

  /**
   * Takes no level: each version has exactly one error-correction layout, and this returns it.
   */
  public ECBlocks getECBlocksForLevel() {
    return ecBlocks;
  }

  /** The error-correction codewords of each block and the groups of blocks; longer blocks come first. */
  public static final class ECBlocks {
    /**
     * Error-correction codewords added to every block, the same in each group.
     */
    public final int ecCodewordsPerBlock;
    /**
     * Groups of blocks; version 24 has two, 8 blocks of 156 and 2 blocks of 155 data codewords.
     */
    public final ECB[] ecBlockArray;

    /**
     * The varargs array is stored as passed, so getECBlockArray returns that same array.
     */
    public ECBlocks(int ecCodewordsPerBlock, ECB... ecBlockArray) {
      this.ecCodewordsPerBlock = ecCodewordsPerBlock;
      this.ecBlockArray = ecBlockArray;
    }

    public int getECCodewordsPerBlock() {
      return ecCodewordsPerBlock;
    }

    public ECB[] getECBlockArray() {
      return ecBlockArray;
    }
  }

  /** count blocks of dataCodewords data codewords each. */
  public static final class ECB {
    public final int count;
    public final int dataCodewords;

    public ECB(int count, int dataCodewords) {
      this.count = count;
      this.dataCodewords = dataCodewords;
    }

    public int getCount() {
      return count;
    }

    public int getDataCodewords() {
      return dataCodewords;
    }
  }
}
