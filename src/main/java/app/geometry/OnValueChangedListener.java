/*
 * Receives a new int value together with a boolean fromUser flag.
 */
package app.geometry;

public interface OnValueChangedListener {
  void onChanged(int value, boolean fromUser);
}
