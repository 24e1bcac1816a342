/*
 * Listens on a channel for one ConnectionSession and acts only in onConnected; the other four
 * callbacks are empty. When a request connects while the session is inactive, it posts a
 * ConnectionNotifier to the outer handler. It then sends the session address as a message, or
 * closes the request instead when the session is active or the address is null.
 */
package app.remote.connect;

import remote.channel.ChannelListener;
import remote.channel.ChannelRequest;

class ConnectionCallback implements ChannelListener {

    final RemoteConnection.ConnectionSession owner;

    ConnectionCallback(RemoteConnection.ConnectionSession owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(ChannelEventType eventType, String data) {
    }

    @Override
    public void onConnecting(ChannelRequest request) {
    }

    @Override
    public void onMessage(ChannelRequest request, byte[] data) {
    }

    @Override
    public void onDisconnected(ChannelRequest request) {
    }

    @Override
    public void onConnected(ChannelRequest request) {
        if (!this.owner.active) {
            this.owner.outer.handler.post(new ConnectionNotifier(this));
        }
        String address = this.owner.getAddress();
        if (this.owner.active || address == null) {
            request.close();
            return;
        }
        try {
            request.send(request.getMessageFactory().createMessage(address));
        } catch (IllegalArgumentException | IllegalStateException e) {
            request.close();
        }
    }

}
