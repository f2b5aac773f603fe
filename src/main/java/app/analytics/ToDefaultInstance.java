/*
 * Function that maps any GeneratedMessage to its type's default instance by asking the message's
 * dynamicMethod for GET_DEFAULT_INSTANCE.
 */
package app.analytics;

public final class ToDefaultInstance implements InstanceFunction {

  @Override
  public final Object apply(Object message) {
    return ((GeneratedMessage) message)
        .dynamicMethod(GeneratedMessage.MethodToInvoke.GET_DEFAULT_INSTANCE, null, null);
  }
}
