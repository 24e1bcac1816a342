/*
 * Runnable that reports FAILED_CONNECTION for the session's outer connection to that connection's
 * listener; FailureNotifierTwo and FailureNotifierThree make the same call.
 */
package app.remote.connect;

class FailureNotifierOne implements Runnable {

    final RemoteConnection.ConnectionSession owner;

    FailureNotifierOne(RemoteConnection.ConnectionSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.outer.listener.onConnectionFailed(this.owner.outer, RemoteConnection.ConnectionResult.FAILED_CONNECTION);
    }

}
