/*
 * Declares the two requests that RevocationServiceStub dispatches: revoking access and clearing
 * the stored account.
 */
package app.signin;

import android.os.IInterface;

public interface RevocationService extends IInterface {
  void revokeAccess();
  void clearAccount();
}
