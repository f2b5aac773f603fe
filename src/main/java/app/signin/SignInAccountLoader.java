/*
 * Blocks a background load until a set of clients signal back or five seconds pass. onStartLoading
 * drains old permits and forces a load. loadInBackground then passes this loader to each client's
 * throw_, counts the clients that return true, and waits for that many permits. Each do__2
 * callback releases one permit.
 */
package app.signin;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SignInAccountLoader extends AsyncTaskLoader<Void> implements a5.e_2 {

    public Semaphore pendingPermits;
    public Set<com.google.android.gms.common.api.d_2> clients;

    public SignInAccountLoader(Context context, Set<com.google.android.gms.common.api.d_2> clients) {
      super(context);
      // Starting with zero permits makes the wait block until callbacks arrive.
      pendingPermits = new Semaphore(0);
      this.clients = clients;
    }

    public final Void waitForClients() {
      int clientSize = 0;
      Iterator<com.google.android.gms.common.api.d_2> it = clients.iterator();
      while (it.hasNext()) {
        // For example, if two of three clients return true, two releases are needed; if only one
        // arrives, the wait ends after five seconds.
        if (it.next().throw_(this)) {
          clientSize++;
        }
      }
      try {
        // waits at most five seconds for a permit from every counted client
        pendingPermits.tryAcquire(clientSize, 5, TimeUnit.SECONDS);
        // Returns null whether or not every permit arrived, and returns at once when the count is
        // zero.
        return null;
      } catch (InterruptedException e) {
        Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
        // Restores the interrupt flag, which was cleared when the exception was thrown.
        Thread.currentThread().interrupt();
        return null;
      }
    }

    @Override // from a5.e_2
    public final void do__2() {
      pendingPermits.release();
    }

    @Override
    public final Void loadInBackground() {
      return waitForClients();
    }

    /**
     * Drains leftover permits before forceLoad(), so releases from an earlier round cannot satisfy the
     * next wait.
     */
    @Override
    public final void onStartLoading() {
      pendingPermits.drainPermits();
      forceLoad();
    }

}
