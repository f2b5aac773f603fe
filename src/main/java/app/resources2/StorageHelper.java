/*
 * ClientBase subclass that sets fixed constants and an account name.
 */
package app.resources2;

import android.content.Context;
import android.os.Bundle;

import app.base.ClientBase;

public final class StorageHelper extends ClientBase {
    private static final int VERSION_CODE = 20121101;

    public StorageHelper(Context context, String accountName) {
        // Passes two fixed numbers and VERSION_CODE to ClientBase along with the account name.
        super(context, 65536, 65537, VERSION_CODE, accountName);
    }

    @Override
    public void handleExtras(Bundle args) {
    }
}
