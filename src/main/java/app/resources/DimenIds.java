/*
 * Holds three int constants named as first, second and third dimension ids.
 */
package app.resources;

public final class DimenIds {
  public static final int firstId = 2131099732;

  public static final int secondId = 2131099742;

  public static final int thirdId = 2131099737;
}
