package app.analytics;

// Maps the numbered method codes to the case indexes of a message switch.
public final class SwitchMap {
  public static final int[] ordinalMap = new int[GeneratedMessage.MethodToInvoke.values().length];
  static {
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.NEW_MUTABLE_INSTANCE - 1] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.NEW_BUILDER - 1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.BUILD_MESSAGE_INFO - 1] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.GET_DEFAULT_INSTANCE - 1] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.GET_PARSER - 1] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED - 1] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      ordinalMap[GeneratedMessage.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED - 1] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
