/*
 * Declares two separate boolean queries, which BooleanFlagHolderB's static getters read.
 */
package app.analytics;

public interface BooleanFlagSource2 {
  boolean isEnabled();
  boolean isDisabled();
}
