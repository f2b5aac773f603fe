/*
 * Runs inside a LockedTask, so the body holds the client's lock. It stores i_2.abstract_(client2)
 * into a field reached through i_2.throws_(client2), then calls final_ on each listed client in
 * list order.
 */
package app.apiclient;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.i_2;

import java.util.ArrayList;

/** Runs the connection step of each given client under the API client's lock. */
public final class ClientNotifyTask extends LockedTask {
    public final i_2 client2;
    public final ArrayList<a_2.f_2> clients;

    public ClientNotifyTask(i_2 client, ArrayList clients) {
        super(client, null);
        client2 = client;
        this.clients = clients;
    }

    @Override
    public final void execute() {
        // The stored value is read back from the same field for every call in the loop. All
        // clients therefore receive the value just written.
        i_2.throws_(client2).final_.while_ = i_2.abstract_(client2);
        ArrayList<a_2.f_2> members = clients;
        int size = members.size();
        int i = 0;
        // The loop runs up to the size taken before it starts. i is incremented after the element
        // is fetched and before the call, so it does not change which element is used.
        while (i < size) {
            Object item = members.get(i);
            i++;
            ((a_2.f_2) item).final_(i_2.continue_(client2), i_2.throws_(client2).final_.while_);
        }
    }
}
