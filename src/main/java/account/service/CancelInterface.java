/*
 * Binder-capable interface with a single cancel call that takes no arguments and returns nothing.
 */
package account.service;

import android.os.IInterface;

public interface CancelInterface
extends IInterface {
    public void cancel();
}
