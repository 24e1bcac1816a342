/*
 * Stand-in TV for the Android-TV-style remote (a TV is a device and is not rebuilt). It answers on this machine
 * (127.0.0.1) over TLS with the remote protocol's framing: [version][type][payload length, big-endian 16 bit][payload].
 * The remote port refuses a client certificate it has not paired; the pairing port (remote port + 1) shows a PIN
 * (getPin(), printed by main) and pairs a client that proves it with SHA-256(client key, TV key, PIN). It records the
 * key events, text edits and audio it receives, and can start text input on the phone with a given text.
 * Run: java -cp <classpath> standin.androidtv.StandInTv [port] [pin]
 */
package standin.androidtv;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class StandInTv implements Closeable {

    static final int VERSION = 1;
    // phone to TV
    static final int CONFIGURE = 1, SET_ACTIVE = 2, KEY_EVENT = 3, COMMIT_TEXT = 10, SET_COMPOSING_TEXT = 11,
            SET_COMPOSING_REGION = 12, DELETE_SURROUNDING_TEXT = 13, FINISH_COMPOSING_TEXT = 14, BEGIN_BATCH_EDIT = 15,
            END_BATCH_EDIT = 16, COMMIT_COMPLETION = 17, PERFORM_EDITOR_ACTION = 18, SET_SELECTION = 19,
            REQUEST_CURSOR_UPDATES = 20, VOICE_BEGIN = 30, VOICE_DATA = 31, VOICE_END = 32;
    // TV to phone
    static final int CONFIGURED = 1, START_INPUT = 40, SHOW_IME = 41;
    // pairing port
    static final int PAIRING_REQUEST = 60, PAIRING_READY = 61, PAIRING_SECRET = 62, PAIRING_RESULT = 63;

    private final String pin;
    private final KeyPair keyPair;
    /**
     * Paired keys live only in memory, so every pairing is forgotten when this process ends; a
     * real TV keeps its paired remotes across restarts.
     */
    private final Set<String> pairedKeys = Collections.synchronizedSet(new HashSet<String>());
    private final SSLServerSocket remoteServer;
    private final SSLServerSocket pairingServer;
    private final List<int[]> keys = new CopyOnWriteArrayList<>();
    private final List<String> edits = new CopyOnWriteArrayList<>();
    private final List<String> addresses = new CopyOnWriteArrayList<>();
    private final ByteArrayOutputStream audio = new ByteArrayOutputStream();
    private volatile int voiceFrames;
    private volatile boolean voiceEnded;
    private volatile int refusedPins;
    private volatile Boolean active;
    private volatile DataOutputStream remoteOut;

    /**
     * @param port the remote port; the pairing port is the next one. 0 picks two free ports.
     * @param pin  the PIN the TV shows, or null for a random one
     */
    public StandInTv(int port, String pin) throws Exception {
        this.pin = pin != null ? pin : String.format(Locale.US, "%06X", new SecureRandom().nextInt(0x1000000));
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // A new key pair and self-signed certificate are made on every start, so the TV key seen
        // by clients, and hashed into the pairing secret, changes from run to run; a real TV keeps
        // its certificate.
        keyPair = generator.generateKeyPair();
        X509Certificate certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name("CN=stand-in tv"), BigInteger.ONE, new Date(System.currentTimeMillis() - 86400000L),
                new Date(System.currentTimeMillis() + 86400000L * 3650), new X500Name("CN=stand-in tv"),
                keyPair.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("tv", keyPair.getPrivate(), "tv".toCharArray(), new Certificate[]{certificate});
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "tv".toCharArray());

        int remotePort = port != 0 ? port : freePortPair();
        remoteServer = server(keys, remotePort, true);
        pairingServer = server(keys, remotePort + 1, false);
        accept(remoteServer, true);
        accept(pairingServer, false);
    }

    public static void main(String[] args) throws Exception {
        StandInTv tv = new StandInTv(args.length > 0 ? Integer.parseInt(args[0]) : 6466, args.length > 1 ? args[1] : null);
        System.out.println("Stand-in TV on 127.0.0.1:" + tv.getPort() + " (pairing " + (tv.getPort() + 1) + "), PIN "
                + tv.getPin());
        new java.util.concurrent.CountDownLatch(1).await();
    }

    public int getPort() {
        return remoteServer.getLocalPort();
    }

    public String getPin() {
        return pin;
    }

    /**
     * @return each key event received as {key code, action}
     */
    public List<int[]> getKeys() {
        return keys;
    }

    /**
     * @return each text edit received, as "name arg arg"
     */
    public List<String> getEdits() {
        return edits;
    }

    /**
     * @return the addresses phones configured sessions with
     */
    public List<String> getAddresses() {
        return addresses;
    }

    public byte[] getAudio() {
        synchronized (audio) {
            return audio.toByteArray();
        }
    }

    public int getVoiceFrames() {
        return voiceFrames;
    }

    public boolean isVoiceEnded() {
        return voiceEnded;
    }

    public int getRefusedPins() {
        return refusedPins;
    }

    public int getPairedCount() {
        return pairedKeys.size();
    }

    /**
     * @return the last active flag a phone sent, null before any
     */
    public Boolean getActive() {
        return active;
    }

    /**
     * Opens a text field on the TV holding the text: the phone hears start-input and show-IME.
     */
    public void startInput(String text, String hint) throws IOException {
        DataOutputStream out = remoteOut;
        if (out == null) {
            throw new IOException("no phone connected");
        }
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(payload);
        data.writeInt(1);                     // inputType: TYPE_CLASS_TEXT
        data.writeInt(3);                     // imeOptions: IME_ACTION_SEARCH
        writeText(data, hint);
        writeText(data, null);                // label
        data.writeInt(text.length());
        data.writeInt(text.length());
        data.writeByte(0);                    // not restarting
        data.writeByte(0);                    // extracted text: leading byte
        writeText(data, text);
        data.writeInt(0);                     // startOffset
        data.writeInt(-1);                    // partialStartOffset
        data.writeInt(-1);                    // partialEndOffset
        data.writeInt(text.length());         // selectionStart
        data.writeInt(text.length());         // selectionEnd
        data.writeInt(0);                     // flags
        synchronized (out) {
            writeFrame(out, START_INPUT, payload.toByteArray());
            writeFrame(out, SHOW_IME, new byte[0]);
        }
    }

    @Override
    public void close() throws IOException {
        remoteServer.close();
        pairingServer.close();
    }

    private static int freePortPair() throws IOException {
        for (int i = 0; i < 50; i++) {
            int port;
            try (ServerSocket probe = new ServerSocket(0)) {
                port = probe.getLocalPort();
            }
            try (ServerSocket next = new ServerSocket(port + 1)) {
                return port;
            } catch (IOException taken) {
                // try another pair
            }
        }
        throw new IOException("no two free ports in a row");
    }

    private SSLServerSocket server(KeyManagerFactory keys, int port, final boolean pairedOnly) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                if (pairedOnly && !pairedKeys.contains(key(chain[0].getPublicKey()))) {
                    throw new CertificateException("client not paired");
                }
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        }}, null);
        // The socket is bound to the loopback address only, so only clients on this machine can
        // reach it; a real TV listens on its network address.
        SSLServerSocket server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(port, 10,
                InetAddress.getByName("127.0.0.1"));
        server.setNeedClientAuth(true);
        // TLS 1.2: a refused certificate fails the phone's handshake itself
        server.setEnabledProtocols(new String[]{"TLSv1.2"});
        return server;
    }

    private void accept(final SSLServerSocket server, final boolean remote) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try {
                        final SSLSocket socket = (SSLSocket) server.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket, remote);
                            }
                        }, "stand-in-tv-client").start();
                    } catch (IOException e) {
                        // closed
                    }
                }
            }
        }, "stand-in-tv-" + (remote ? "remote" : "pairing"));
        thread.setDaemon(true);
        thread.start();
    }

    private void serve(SSLSocket socket, boolean remote) {
        try {
            socket.startHandshake();
            PublicKey client = socket.getSession().getPeerCertificates()[0].getPublicKey();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            if (remote) {
                remoteOut = out;
            }
            while (true) {
                in.readUnsignedByte();
                int type = in.readUnsignedByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                DataInputStream data = new DataInputStream(new java.io.ByteArrayInputStream(payload));
                if (remote) {
                    remoteFrame(out, type, data, payload);
                } else {
                    pairingFrame(out, type, payload, client);
                }
            }
        } catch (IOException e) {
            // the phone left, or its certificate was refused
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // closed anyway
            }
        }
    }

    private void pairingFrame(DataOutputStream out, int type, byte[] payload, PublicKey client) throws IOException {
        if (type == PAIRING_REQUEST) {
            System.out.println("Stand-in TV shows PIN " + pin);
            writeFrame(out, PAIRING_READY, new byte[0]);
        } else if (type == PAIRING_SECRET) {
            boolean right;
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(client.getEncoded());
                digest.update(keyPair.getPublic().getEncoded());
                digest.update(pin.getBytes(StandardCharsets.UTF_8));
                right = Arrays.equals(digest.digest(), payload);
            } catch (java.security.GeneralSecurityException e) {
                throw new IOException(e);
            }
            if (right) {
                pairedKeys.add(key(client));
            } else {
                refusedPins++;
            }
            writeFrame(out, PAIRING_RESULT, new byte[]{(byte) (right ? 1 : 0)});
        }
    }

    private void remoteFrame(DataOutputStream out, int type, DataInputStream data, byte[] payload) throws IOException {
        switch (type) {
            case CONFIGURE:
                addresses.add(readText(data));
                synchronized (out) {
                    writeFrame(out, CONFIGURED, new byte[0]);
                }
                break;
            case SET_ACTIVE:
                active = data.readByte() == 1;
                break;
            case KEY_EVENT:
                keys.add(new int[]{data.readInt(), data.readInt()});
                break;
            case COMMIT_TEXT:
                edits.add("commitText " + readText(data) + " " + data.readInt());
                break;
            case SET_COMPOSING_TEXT:
                edits.add("setComposingText " + readText(data) + " " + data.readInt());
                break;
            case SET_COMPOSING_REGION:
                edits.add("setComposingRegion " + data.readInt() + " " + data.readInt());
                break;
            case DELETE_SURROUNDING_TEXT:
                edits.add("deleteSurroundingText " + data.readInt() + " " + data.readInt());
                break;
            case FINISH_COMPOSING_TEXT:
                edits.add("finishComposingText");
                break;
            case BEGIN_BATCH_EDIT:
                edits.add("beginBatchEdit");
                break;
            case END_BATCH_EDIT:
                edits.add("endBatchEdit");
                break;
            case COMMIT_COMPLETION:
                edits.add("commitCompletion " + data.readInt() + " " + readText(data));
                break;
            case PERFORM_EDITOR_ACTION:
                edits.add("performEditorAction " + data.readInt());
                break;
            case SET_SELECTION:
                edits.add("setSelection " + data.readInt() + " " + data.readInt());
                break;
            case REQUEST_CURSOR_UPDATES:
                edits.add("requestCursorUpdates " + data.readInt());
                break;
            case VOICE_BEGIN:
                voiceEnded = false;
                break;
            case VOICE_DATA:
                synchronized (audio) {
                    audio.write(payload);
                }
                voiceFrames++;
                break;
            case VOICE_END:
                voiceEnded = true;
                break;
            default:
                break;
        }
    }

    private static String key(PublicKey key) {
        return Base64.getEncoder().encodeToString(key.getEncoded());
    }

    private static String readText(DataInputStream in) throws IOException {
        if (in.readByte() != 0) {
            return null;
        }
        byte[] bytes = new byte[in.readInt()];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static void writeText(DataOutputStream out, String text) throws IOException {
        if (text == null) {
            out.writeByte(1);
            return;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.writeByte(0);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static void writeFrame(DataOutputStream out, int type, byte[] payload) throws IOException {
        out.writeByte(VERSION);
        out.writeByte(type);
        out.writeShort(payload.length);
        out.write(payload);
        out.flush();
    }
}
