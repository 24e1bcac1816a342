/*
 * Manages everything the phone does with one TV. connect() starts a ConnectionSession thread that
 * opens a TLS ChannelRequest on the TV's port and posts its outcome to the handler. startPairing()
 * opens a second channel on the next port, and sendPin() answers the TV's PIN on it. startVoice()
 * streams microphone audio as frames on the remote channel. Every outgoing frame goes through the
 * single-thread writer executor, so frames keep their order and the caller never blocks; after
 * disconnect() shuts that executor down, later sends are dropped. Both channels build their TLS
 * context from the phone's client certificate in sslContext().
 */
package app.remote.connect;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import app.remote.device.RemoteConnector;
import remote.channel.ChannelListener;
import remote.channel.ChannelRequest;
import remote.channel.MessageFactory;

/**
 * The phone's connection to one TV: the TLS remote channel (through a {@link ConnectionSession}),
 * the pairing channel on the next port, and the microphone stream. Results reach the
 * {@link Listener} on the handler's thread; the frames the TV sends reach the channel listener on
 * the channel's thread.
 */
public class RemoteConnection {

    private static final String TAG = "RemoteConnection";
    /**
     * Used both to configure the AudioRecord and as the argument of VOICE_BEGIN, so the TV is told
     * the rate it receives.
     */
    private static final int SAMPLE_RATE = 16000;

    public enum ConnectionResult {
        FAILED_CONNECTION,
        PAIRING_REQUIRED
    }

    public static class ConnectException extends IOException {
        public ConnectException(String message) {
            super(message);
        }
    }

    public interface Listener {
        void onConnected(RemoteConnection connection);

        void onConnectionFailed(RemoteConnection connection, ConnectionResult result);

        /**
         * @param level the microphone level, 0 to 100 in steps of ten
         */
        void onSoundLevel(RemoteConnection connection, int level);
    }

    final Handler handler;
    final Listener listener;
    private final Context context;
    private final String host;
    private final int port;
    private final ChannelListener channelListener;
    /**
     * Frames, the PIN and the closing of a session all run here in the order they were submitted.
     * Once disconnect() shuts it down, send and sendPin return early.
     */
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    /**
     * Volatile because it is read by callers and replaced by connect() and disconnect() on other
     * threads. When it is null, getChannel() returns null and send() drops frames.
     */
    private volatile ConnectionSession session;
    private volatile ChannelRequest pairing;
    private volatile boolean voiceActive;

    /**
     * @param device the TV as tcp://host:port/...
     */
    public RemoteConnection(Context context, Uri device, Handler handler, Listener listener,
            ChannelListener channelListener) {
        // Only the application context is kept; sslContext() later uses it to load the client key
        // store.
        this.context = context.getApplicationContext();
        this.host = device.getHost();
        this.port = device.getPort();
        this.handler = handler;
        this.listener = listener;
        this.channelListener = channelListener;
    }

    /**
     * Opens a new remote channel on a worker thread.
     */
    public void connect() {
        // Each call replaces the session in the field, and send and disconnect reach only the
        // newest one.
        session = new ConnectionSession(this);
        new Thread(session, "remote-channel").start();
    }

    /**
     * The order of steps matters. Clearing voiceActive ends the recording loop. Detaching the
     * session before queueing its closer means a concurrent send sees null. The closer is queued
     * before shutdown, because shutdown still runs tasks that were already submitted. Afterwards
     * this object cannot send again.
     */
    public void disconnect() {
        voiceActive = false;
        ConnectionSession current = session;
        session = null;
        if (current != null) {
            // This marks the session as closed by the phone, so a channel that finishes connecting
            // after this point is closed without being reported.
            current.active = true;
            writer.execute(new ConnectionCloser(current));
        }
        closePairing();
        writer.shutdown();
    }

    public ChannelRequest getChannel() {
        ConnectionSession current = session;
        // closer is set only after the ChannelRequest has been built. So this returns null while
        // the TLS context is still loading, and it keeps returning the request after that channel
        // has closed.
        return current == null ? null : current.closer;
    }

    /**
     * Sends one frame on the remote channel from the writer thread; a frame sent before the
     * channel is open is dropped.
     */
    public void send(final int type, final Object... values) {
        // The channel is captured now, so the frame goes to the channel that is current at call
        // time, even if disconnect() runs before the writer gets to it.
        final ChannelRequest request = getChannel();
        // Checking isShutdown first keeps execute from being called on an executor that has
        // already been stopped.
        if (request == null || writer.isShutdown()) {
            return;
        }
        writer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A closed channel or a failed write throws, as does building the frame. The
                    // exception is logged and this frame is dropped, but later tasks on the writer
                    // still run.
                    request.send(request.getMessageFactory().createMessage(type, values));
                } catch (IllegalStateException | IllegalArgumentException e) {
                    Log.w(TAG, "frame " + type + " not sent", e);
                }
            }
        });
    }

    /**
     * Opens the pairing channel (remote port + 1) and asks the TV to show a PIN.
     */
    public void startPairing() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The pairing channel is on the remote port plus one: a TV on port 9000 pairs
                    // on 9001.
                    ChannelRequest request = new ChannelRequest(host, port + 1, sslContext());
                    // Only the outside channel listener is attached here, with no
                    // ConnectionCallback, so the pairing frames go straight to it.
                    request.addListener(channelListener);
                    // The field is published before open(), so closePairing() can close a channel
                    // that is still connecting. open() checks the closed flag after it creates the
                    // socket.
                    pairing = request;
                    request.open();
                    // The pairing request carries Build.MODEL as its only argument.
                    request.send(request.getMessageFactory().createMessage(MessageFactory.PAIRING_REQUEST,
                            android.os.Build.MODEL));
                    // This blocks until the channel ends. The frame count is ignored, so a TV that
                    // closes the pairing channel without sending anything is not reported as a
                    // failure.
                    request.readMessages();
                } catch (GeneralSecurityException | IOException | RuntimeException e) {
                    Log.w(TAG, "pairing failed", e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConnectionFailed(RemoteConnection.this, ConnectionResult.FAILED_CONNECTION);
                        }
                    });
                }
            }
        }, "remote-pairing").start();
    }

    /**
     * Sends the pairing secret: SHA-256 over the phone's public key, the TV's public key and the
     * PIN the TV shows.
     */
    public void sendPin(final String pin) {
        // The PIN goes only to the current pairing channel. Before startPairing() has set it, or
        // after closePairing(), this does nothing.
        final ChannelRequest request = pairing;
        if (request == null || writer.isShutdown()) {
            return;
        }
        writer.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    // The digest covers the phone's key, then the TV's key, then the PIN, in that
                    // order; changing the order changes every secret.
                    digest.update(RemoteLoadTask.sharedDevice.getCertificate().getPublicKey().getEncoded());
                    digest.update(request.getPeerKey().getEncoded());
                    // The PIN is hashed as the text typed: "1234" adds its four UTF-8 bytes.
                    digest.update(pin.getBytes(StandardCharsets.UTF_8));
                    request.send(request.getMessageFactory().createMessage(MessageFactory.PAIRING_SECRET,
                            (Object) digest.digest()));
                } catch (GeneralSecurityException | SSLException | IllegalStateException e) {
                    Log.w(TAG, "pin not sent", e);
                }
            }
        });
    }

    /**
     * The field is cleared first so that sendPin() stops using the channel. The close itself runs
     * on a new thread, because closing a TLS socket can block on the network and this method may
     * be called from the main thread.
     */
    public void closePairing() {
        final ChannelRequest request = pairing;
        pairing = null;
        if (request != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    request.close();
                }
            }).start();
        }
    }

    /**
     * Streams the microphone to the TV (16 kHz, mono, 16-bit little-endian PCM) until
     * {@link #stopVoice()}, and reports the level of each buffer.
     */
    public void startVoice() {
        // Only one recording thread runs at a time; a second call while voice is active returns at
        // once.
        if (voiceActive) {
            return;
        }
        voiceActive = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                recordVoice();
            }
        }, "remote-voice").start();
    }

    public void stopVoice() {
        voiceActive = false;
    }

    public boolean isVoiceActive() {
        return voiceActive;
    }

    private void recordVoice() {
        // The buffer holds 2048 bytes, which is 1024 16-bit samples, or 64 ms of audio at 16 kHz.
        byte[] buffer = new byte[2048];
        // The recorder's own buffer is at least the platform minimum and never smaller than one
        // read.
        int size = Math.max(buffer.length, AudioRecord.getMinBufferSize(SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        try {
            // If the recorder failed to initialise, startRecording throws IllegalStateException,
            // which the catch below logs.
            recorder.startRecording();
            send(MessageFactory.VOICE_BEGIN, SAMPLE_RATE);
            while (voiceActive) {
                int length = recorder.read(buffer, 0, buffer.length);
                // AudioRecord.read returns a negative code on error. Fewer than 2 bytes is not
                // even one sample, so the stream ends.
                if (length < 2) {
                    break;
                }
                // The chunk is copied because the writer thread sends it later, by which time the
                // next read has already overwritten the buffer.
                send(MessageFactory.VOICE_DATA, (Object) Arrays.copyOf(buffer, length));
                // the level meter follows the log of the buffer's standard deviation
                reportLevel(SignalMath.toLevelBucket((float) Math.log(SignalMath.computeStdDev(buffer, 0, length))));
            }
        } catch (IllegalStateException e) {
            Log.w(TAG, "microphone failed", e);
        } finally {
            voiceActive = false;
            recorder.release();
            send(MessageFactory.VOICE_END);
            reportLevel(0);
        }
    }

    /**
     * The listener is called on the handler's thread, never on the recording thread.
     */
    private void reportLevel(final int level) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSoundLevel(RemoteConnection.this, level);
            }
        });
    }

    /**
     * TLS with the phone's certificate; the TV's self-signed certificate is taken as it is, the
     * pairing secret binds both keys.
     */
    SSLContext sslContext() throws GeneralSecurityException {
        // The key managers come from the RemoteConnector that RemoteLoadTask.doInBackground
        // returns. That call runs synchronously on the calling worker thread: the session thread
        // or the pairing thread.
        RemoteConnector connector = new RemoteLoadTask().doInBackground(context);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(connector.getKeyManagers(), new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        return ssl;
    }

    /**
     * One remote channel. {@code active} is set once its channel is up, or when the phone closed
     * the session: a channel that connects while it is set is closed unreported.
     */
    static class ConnectionSession implements Runnable {
        final RemoteConnection outer;
        volatile boolean active;
        /**
         * Holds the session's ChannelRequest, which getChannel() hands out for sending. It is set
         * before open(), so disconnect can close a channel that is still connecting.
         */
        volatile ChannelRequest closer;

        ConnectionSession(RemoteConnection outer) {
            this.outer = outer;
        }

        /**
         * Formats the address as host:port, for example "tv:9000".
         */
        String getAddress() {
            return outer.host + ':' + outer.port;
        }

        @Override
        public void run() {
            ChannelRequest request;
            try {
                // A failure to build the TLS context ends the session before any socket is opened.
                // This includes the IllegalStateException that RemoteConnector throws when its
                // store cannot be read.
                request = new ChannelRequest(outer.host, outer.port, outer.sslContext());
            } catch (GeneralSecurityException | RuntimeException e) {
                Log.w(TAG, "no client certificate", e);
                outer.handler.post(new FailureNotifierTwo(this));
                return;
            }
            // Both listeners are added before open(), so they also hear onConnecting and
            // onConnected.
            request.addListener(new ConnectionCallback(this));
            request.addListener(outer.channelListener);
            closer = request;
            try {
                request.open();
            } catch (SSLException e) {
                outer.handler.post(new ResultNotifier(this, ConnectionResult.PAIRING_REQUIRED));
                return;
            } catch (IOException e) {
                outer.handler.post(new FailureNotifierOne(this));
                return;
            }
            // From this point, readMessages blocks this thread until the TV or the phone ends the
            // channel.
            active = true;
            // a TV that closes without a single frame did not take the connection
            if (request.readMessages() == 0) {
                outer.handler.post(new FailureNotifierThree(this));
            }
        }
    }
}
