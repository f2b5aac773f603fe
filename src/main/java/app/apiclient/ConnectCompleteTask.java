package app.apiclient;

/** Posted by {@link ConnectionState2#connect} when a connect was pending. */
public final class ConnectCompleteTask extends ConnectionStateTask {
    public final ConnectionState2 connection;

    public ConnectCompleteTask(ConnectionState2 connection, ConnectionState oldState) {
        super(oldState);
        this.connection = connection;
    }

    @Override
    public final void execute() {
        // Finishes the deferred connect by calling super_.onConnected with null.
        ConnectionState2.getManager(connection).super_.onConnected(null);
    }
}
