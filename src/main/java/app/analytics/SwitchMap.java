/*
 * Builds a table once, at class load, that maps each GeneratedMessage.MethodToInvoke ordinal to
 * the case number used in ConsentSettings.dynamicMethod. Each assignment sits in its own try
 * block. If a constant is missing from the enum at run time, its slot stays 0 and the other
 * assignments still run. A slot left at 0 matches no case.
 */
package app.analytics;

// Maps the numbered method codes to the case indexes of a message switch.
public final class SwitchMap {
  /**
   * The array is sized by the enum so every ordinal has a slot; for example, the slot at
   * GET_PARSER's ordinal holds 5.
   */
  public static final int[] ordinalMap = new int[GeneratedMessage.MethodToInvoke.values().length];
  static {
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.GET_PARSER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
