package app.apiclient;

/** Posted by {@link ConnectionState2} when an API call hits a dead binder. */
public final class RetryConnectTask extends ConnectionStateTask {
    public final ConnectionState2 connection;

    public RetryConnectTask(ConnectionState2 connection, ConnectionState oldState) {
        super(oldState);
        this.connection = connection;
    }

    @Override
    public final void execute() {
        // A dead binder is reported as a suspension with cause 1.
        connection.onConnectionSuspended(1);
    }
}
