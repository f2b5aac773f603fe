/*
 * Validates a number by checking that MatchMode.MatchType has a constant for it; the class holds
 * no state, so one shared INSTANCE serves every caller.
 */
package app.analytics;

public final class FlagResolver  implements ValueChecker {
  public static final ValueChecker INSTANCE = new FlagResolver();

  @Override
  public final boolean isValid(int number) {
    return MatchMode.MatchType.forNumber(number) != null;
  }
}
