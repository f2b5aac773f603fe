/*
 * Serves as the base for sign-in tasks: it binds each one to s4.a_2.try_ and a client, and gives
 * subclasses a SignInClientImpl.
 */
package app.signin;

public abstract class SignInBaseTask<R extends app.gms.result.Result> extends com.google.android.gms.common.api.internal.b_2<R, SignInClientImpl> {


  public SignInBaseTask(com.google.android.gms.common.api.d_2 client) {
    super(s4.a_2.try_, client);
  }
}
