/*
 * Splits one symbol's interleaved codeword stream into per-block arrays. getDataBlocks creates a
 * DataBlock for each counted block, sized as its data codewords plus the shared error-correction
 * count. It then deals rawCodewords out round-robin, one byte to each block per index, and throws
 * IllegalArgumentException unless every raw byte is used.
 */
package qr.decoder;

public final class DataBlock {
  public final int numDataCodewords;
  public final byte[] codewords;
  
  public DataBlock(int numDataCodewords, byte[] codewords) {
    this.numDataCodewords = numDataCodewords;
    this.codewords = codewords;
  }
  
  public static DataBlock[] getDataBlocks(byte[] rawCodewords, Version version) {
    Version.ECBlocks ecBlocks = version.getECBlocksForLevel();
    Version.ECB[] ecBlockArray = ecBlocks.getECBlockArray();
    int totalBlocks = 0;
    for (Version.ECB ecBlock : ecBlockArray)
      totalBlocks += ecBlock.getCount(); 
    DataBlock[] result = new DataBlock[totalBlocks];
    int numResultBlocks = 0;
    for (Version.ECB ecBlock : ecBlockArray) {
      for (int i = 0; i < ecBlock.getCount(); ++i) {
        int numDataCodewords = ecBlock.getDataCodewords();
        int numBlockCodewords = ecBlocks.getECCodewordsPerBlock() + numDataCodewords;
        result[numResultBlocks++] = new DataBlock(numDataCodewords, new byte[numBlockCodewords]);
      }
    }
    // Sizes come from block 0, so at least one block must exist; this value is block 0's data
    // codeword count.
    int shorterBlocksTotalCodewords = result[0].codewords.length - ecBlocks.getECCodewordsPerBlock();
    // The last data index is filled by its own loop below, so dimension 24 can leave it empty for
    // blocks 8 onward.
    int longerBlocksStartAt = shorterBlocksTotalCodewords - 1;
    int rawCodewordsOffset = 0;
    for (int iCodeword = 0; iCodeword < longerBlocksStartAt; ++iCodeword) {
      for (int iBlock = 0; iBlock < numResultBlocks; ++iBlock)
        result[iBlock].codewords[iCodeword] = rawCodewords[rawCodewordsOffset++]; 
    }
    // Dimension 24 fills only the first eight blocks here and reorders the rest below
    boolean specialVersion = (version.getDimension() == 24);
    int blocksToFill = specialVersion ? 8 : numResultBlocks;
    for (int i = 0; i < blocksToFill; ++i)
      result[i].codewords[longerBlocksStartAt] = rawCodewords[rawCodewordsOffset++]; 
    int max = result[0].codewords.length;
    for (int len = shorterBlocksTotalCodewords; len < max; ++len) {
      for (int blockNum = 0; blockNum < numResultBlocks; ++blockNum) {
          int blockIndex = blockNum;
        if (specialVersion)
            blockIndex = (blockIndex + 8) % numResultBlocks;
          int codewordIndex = len;
        if (specialVersion && blockIndex > 7)
          --codewordIndex; 
        result[blockIndex].codewords[codewordIndex] = rawCodewords[rawCodewordsOffset++];
      } 
    } 
    if (rawCodewordsOffset != rawCodewords.length)
      throw new IllegalArgumentException(); 
    return result;
  }
  
  public int getNumDataCodewords() {
    return this.numDataCodewords;
  }
  
  public byte[] getCodewords() {
    return this.codewords;
  }
}
