package app.analytics;

public final class ToDefaultInstance implements InstanceFunction {

  @Override
  public final Object apply(Object message) {
    return ((GeneratedLiteMessage) message)
        .dynamicMethod(GeneratedLiteMessage.FieldNumber.GET_DEFAULT_INSTANCE, null, null);
  }
}
