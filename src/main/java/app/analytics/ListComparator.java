/*
 * Orders ByteStrings byte by byte, converting each byte with ByteString.toInt, and returns at the
 * first byte that differs.
 */
package app.analytics;

import java.util.Comparator;

public final class ListComparator implements Comparator<ByteString> {

  @Override
  public final int compare(ByteString left, ByteString right) {
    ByteIterator leftIter = (ByteIterator) left.iterator();
    ByteIterator rightIter = (ByteIterator) right.iterator();
    while (leftIter.hasNext() && rightIter.hasNext()) {
      int leftByte = ByteString.toInt(leftIter.nextByte());
      int rightByte = ByteString.toInt(rightIter.nextByte());
      int comparison = Integer.compare(leftByte, rightByte);
      if (comparison != 0) {
        return comparison;
      }
    }
    // Reached when one string is a prefix of the other or they are equal; for example, lengths 2
    // and 3 give a negative result, so the shorter one sorts first.
    return Integer.compare(left.length(), right.length());
  }
}
