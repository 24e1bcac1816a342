/*
 * Runnable that reports FAILED_CONNECTION for the session's outer connection to that connection's
 * listener, the same call FailureNotifierOne and FailureNotifierThree make.
 */
package app.remote.connect;

class FailureNotifierTwo implements Runnable {

    final RemoteConnection.ConnectionSession owner;

    FailureNotifierTwo(RemoteConnection.ConnectionSession owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.outer.listener.onConnectionFailed(this.owner.outer, RemoteConnection.ConnectionResult.FAILED_CONNECTION);
    }

}
