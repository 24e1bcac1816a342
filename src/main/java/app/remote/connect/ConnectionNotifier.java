/*
 * Runnable that tells the outer connection's listener it has connected, reaching the session
 * through the ConnectionCallback it was given.
 */
package app.remote.connect;

class ConnectionNotifier implements Runnable {

    final ConnectionCallback owner;

    ConnectionNotifier(ConnectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.owner.outer.listener.onConnected(this.owner.owner.outer);
    }

}
