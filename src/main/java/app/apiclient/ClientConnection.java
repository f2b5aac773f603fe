/*
 * Operations a connection-based client exposes: starting, stopping and resetting the connection,
 * dumping state to a writer, reading the connection result, enqueuing b_2 calls and adding Action
 * objects.
 */
package app.apiclient;

import app.core.ConnectionResult;
import app.gms.result.Result;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.b_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public interface ClientConnection {
    void connect();

    void disconnect();

    void resetClient();

    void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args);

    ConnectionResult getConnectionResult();

    <A extends a_2.b_2, T extends b_2<? extends Result, A>> T enqueue(T t);

    boolean isConnected();

    boolean addToQueue(Action action);
    
}
