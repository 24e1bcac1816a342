/*
 * Wraps one TLS socket to a TV port. open() connects and runs the handshake, then readMessages()
 * loops on PacketReader frames and hands them to every listener. send() writes whole frames under
 * the object's monitor, and close() ends the socket once and notifies every listener. The closed
 * flag ties these together: after close, open stops, send throws, and a read error is no longer
 * reported.
 */
package remote.channel;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.PublicKey;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;

import renlevia.android.smarttv.wifi.remote.tvremote.androidauth.PacketReader;

/**
 * One TLS channel to a TV port. {@link #open()} and {@link #readMessages()} block, so a worker
 * thread runs them; {@link #send(byte[])} and {@link #close()} may be called from any thread.
 */
public class ChannelRequest {

    /**
     * Five seconds for the TCP connect.
     */
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private final String host;
    private final int port;
    private final SSLContext context;
    /**
     * Copy-on-write, so a listener can be added while another thread iterates the list to deliver
     * events.
     */
    private final List<ChannelListener> listeners = new CopyOnWriteArrayList<>();
    private final MessageFactory messageFactory = new MessageFactory();
    private final AtomicBoolean closed = new AtomicBoolean();
    /**
     * Volatile because close() and getPeerKey() read it from threads other than the one that
     * opened it.
     */
    private volatile SSLSocket socket;
    /**
     * Guarded by this object's monitor: it is set in a synchronized block and read by the
     * synchronized send().
     */
    private OutputStream out;

    public ChannelRequest(String host, int port, SSLContext context) {
        this.host = host;
        this.port = port;
        this.context = context;
    }

    public void addListener(ChannelListener listener) {
        listeners.add(listener);
    }

    /**
     * Connects and completes the TLS handshake. A failed handshake throws an SSLException: the
     * TV refused the client certificate.
     */
    public void open() throws IOException {
        for (ChannelListener listener : listeners) {
            listener.onConnecting(this);
        }
        try {
            socket = (SSLSocket) context.getSocketFactory().createSocket();
            // A close() that ran before this point found no socket to close. This check stops the
            // connection attempt instead.
            if (closed.get()) {
                throw new IOException("channel closed");
            }
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT_MS);
            socket.startHandshake();
            synchronized (this) {
                out = socket.getOutputStream();
            }
        } catch (IOException e) {
            for (ChannelListener listener : listeners) {
                // A handshake failure is reported as REFUSED, and any other I/O error as
                // CONNECT_FAILED.
                listener.onEvent(e instanceof SSLException ? ChannelListener.ChannelEventType.REFUSED
                        : ChannelListener.ChannelEventType.CONNECT_FAILED, String.valueOf(e.getMessage()));
            }
            // Listeners hear onEvent first and then onDisconnected. The exception is then
            // rethrown, so the caller can tell a refusal from other failures by its type.
            close();
            throw e;
        }
        for (ChannelListener listener : listeners) {
            listener.onConnected(this);
        }
    }

    /**
     * Hands each frame to the listeners until the TV or {@link #close()} ends the channel.
     *
     * @return the number of frames read
     */
    public int readMessages() {
        int count = 0;
        byte[] buffer = new byte[65535 + 4];
        try {
            InputStream in = socket.getInputStream();
            int length;
            // The loop ends only when readFrame returns -5 or throws. Values of zero or below,
            // other than -5, are skipped and not counted.
            while ((length = PacketReader.readFrame(in, buffer)) != -5) {
                if (length > 0) {
                    count++;
                    // The frame is copied because the next readFrame reuses the buffer.
                    byte[] frame = Arrays.copyOf(buffer, length);
                    for (ChannelListener listener : listeners) {
                        listener.onMessage(this, frame);
                    }
                }
            }
        } catch (IOException e) {
            // Once close() has run, the read fails because the socket was closed, and that is not
            // reported as READ_FAILED.
            if (!closed.get()) {
                for (ChannelListener listener : listeners) {
                    listener.onEvent(ChannelListener.ChannelEventType.READ_FAILED, String.valueOf(e.getMessage()));
                }
            }
        }
        // The channel is closed however the loop ended, so listeners always get onDisconnected.
        close();
        return count;
    }

    /**
     * @throws IllegalStateException when the channel is not open or the write fails
     */
    public synchronized void send(byte[] message) {
        // Because the method is synchronized, frames from different threads never interleave on
        // the stream.
        if (out == null || closed.get()) {
            throw new IllegalStateException("channel not open");
        }
        try {
            out.write(message);
            out.flush();
        } catch (IOException e) {
            // A failed write closes the whole channel, so every later send throws at the check
            // above.
            close();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Closes the socket once; the listeners hear onDisconnected once.
     */
    public void close() {
        // getAndSet lets only the first of any concurrent callers go on to close the socket and
        // notify listeners.
        if (closed.getAndSet(true)) {
            return;
        }
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
            // closing anyway
        }
        for (ChannelListener listener : listeners) {
            listener.onDisconnected(this);
        }
    }

    public MessageFactory getMessageFactory() {
        return messageFactory;
    }

    /**
     * The public key of the TV's certificate, for the pairing secret.
     */
    public PublicKey getPeerKey() throws SSLException {
        // The first certificate in the peer chain is the TV's own. This needs a completed
        // handshake.
        return socket.getSession().getPeerCertificates()[0].getPublicKey();
    }
}
