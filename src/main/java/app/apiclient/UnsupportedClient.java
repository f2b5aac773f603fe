/*
 * A d_2 whose every override here throws UnsupportedOperationException with the message given at
 * construction, so callers get one explanation whichever method they reach. Subclasses such as
 * ConnectionlessClient override selected methods with real behaviour while the rest keep throwing.
 */
package app.apiclient;

import app.core.ConnectionResult;
import app.gms.result.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.d_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public class UnsupportedClient extends d_2 {
    /**
     * Shared by every throw below and fixed once in the constructor.
     */
    public final String message;

    public UnsupportedClient(String message) {
        this.message = message;
    }

    @Override
    public boolean super_() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public PendingResult<Status> try_() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void import_() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void goto_() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void this_(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public ConnectionResult new_() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void case_() {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void public_(c_2 listener) {
        throw new UnsupportedOperationException(this.message);
    }

    @Override
    public void native_(c_2 listener) {
        throw new UnsupportedOperationException(this.message);
    }
}
