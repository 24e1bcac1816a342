/*
 * The callbacks a ChannelRequest makes while it opens, reads and closes, shared by the remote and
 * pairing channels.
 */
package remote.channel;

/**
 * Receives the life-cycle events and the frames of one {@link ChannelRequest}. Every method is
 * called on the thread that runs the channel, never on the main thread.
 */
public interface ChannelListener {

    /**
     * Why a channel failed: the socket could not connect, the TV refused the TLS handshake (an
     * unpaired client certificate), or reading broke off.
     */
    enum ChannelEventType {
        CONNECT_FAILED,
        REFUSED,
        READ_FAILED
    }

    /**
     * data is String.valueOf of the exception message, so it is the text "null" when the exception
     * has no message.
     */
    void onEvent(ChannelEventType eventType, String data);

    void onConnecting(ChannelRequest request);

    /**
     * @param data one whole frame, header included
     */
    void onMessage(ChannelRequest request, byte[] data);

    /**
     * Called once per channel, from close(), whichever side ended it.
     */
    void onDisconnected(ChannelRequest request);

    /**
     * Called only after the TLS handshake has completed and the output stream is ready.
     */
    void onConnected(ChannelRequest request);
}
