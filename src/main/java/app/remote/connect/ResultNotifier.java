/*
 * Runnable that passes a ConnectionResult fixed at construction to the outer listener's
 * onConnectionFailed, unlike the FailureNotifier classes, which always send FAILED_CONNECTION.
 */
package app.remote.connect;

class ResultNotifier implements Runnable {

    final RemoteConnection.ConnectionSession owner;
    final RemoteConnection.ConnectionResult result;

    ResultNotifier(RemoteConnection.ConnectionSession owner, RemoteConnection.ConnectionResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        this.owner.outer.listener.onConnectionFailed(this.owner.outer, this.result);
    }

}
