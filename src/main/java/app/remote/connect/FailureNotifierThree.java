/*
 * Runnable that reports FAILED_CONNECTION for the session's outer connection to that connection's
 * listener, the same call FailureNotifierOne and FailureNotifierTwo make.
 */
package app.remote.connect;

class FailureNotifierThree implements Runnable {

    final RemoteConnection.ConnectionSession owner;

    FailureNotifierThree(RemoteConnection.ConnectionSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.outer.listener.onConnectionFailed(this.owner.outer, RemoteConnection.ConnectionResult.FAILED_CONNECTION);
    }

}
