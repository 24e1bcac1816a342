/*
 * Runnable that closes the session's closer when run, and does nothing if that field is null at
 * that moment.
 */
package app.remote.connect;

class ConnectionCloser implements Runnable {

    final RemoteConnection.ConnectionSession owner;

    ConnectionCloser(RemoteConnection.ConnectionSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (this.owner.closer != null) {
            this.owner.closer.close();
        }
    }

}
