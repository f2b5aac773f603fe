/*
 * Declares four independent boolean queries about an experiment's state.
 */
package app.analytics;

public interface ExperimentFlags {
  boolean isEnabled();

  boolean isForced();

  boolean isDisabled();

  boolean isNew();
}
