/*
 * Holds the constants one and zero and a three-element array of item ids.
 */
package app.resources;

public final class ValueIds {
  public static final int VALUE_ONE = 1;

  public static final int VALUE_ZERO = 0;

  public static final int[] ITEM_IDS = {
    2130968685, 2130968765, 2130969136 };
}
