/*
 * Encodes outgoing protocol frames. createMessage writes each value in argument order into an
 * in-memory stream, then puts a four-byte header in front: version, message type and a two-byte
 * payload length. The type constants cover both directions and the pairing port, and the service
 * that decodes incoming frames reads the same header layout.
 */
package remote.channel;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Builds the frames of the remote protocol: a 4-byte header (protocol version, message type,
 * big-endian payload length) and the payload. Payload values are big-endian: an Integer is 4
 * bytes, a Long 8, a Boolean one byte (1 or 0), a CharSequence a 0 marker, a 4-byte length and its
 * bytes in the platform charset (null is the single marker byte 1), a byte[] its raw bytes.
 */
public class MessageFactory {

    /**
     * Written as the first byte of every frame; the service's decoder reads past it without
     * checking it.
     */
    public static final int VERSION = 1;

    // phone to TV, remote port
    public static final int CONFIGURE = 1;
    public static final int SET_ACTIVE = 2;
    public static final int KEY_EVENT = 3;
    public static final int COMMIT_TEXT = 10;
    public static final int SET_COMPOSING_TEXT = 11;
    public static final int SET_COMPOSING_REGION = 12;
    public static final int DELETE_SURROUNDING_TEXT = 13;
    public static final int FINISH_COMPOSING_TEXT = 14;
    public static final int BEGIN_BATCH_EDIT = 15;
    public static final int END_BATCH_EDIT = 16;
    public static final int COMMIT_COMPLETION = 17;
    public static final int PERFORM_EDITOR_ACTION = 18;
    public static final int SET_SELECTION = 19;
    public static final int REQUEST_CURSOR_UPDATES = 20;
    public static final int VOICE_BEGIN = 30;
    public static final int VOICE_DATA = 31;
    public static final int VOICE_END = 32;

    // TV to phone, remote port
    public static final int CONFIGURED = 1;
    public static final int START_INPUT = 40;
    public static final int SHOW_IME = 41;
    public static final int HIDE_IME = 42;
    public static final int COMPLETIONS = 43;
    public static final int CODE = 44;
    public static final int EXTRAS = 45;
    public static final int RESOURCE = 46;
    public static final int MODE = 47;
    public static final int RESPONSE = 48;
    public static final int RECONNECT = 49;

    // pairing port (remote port + 1)
    public static final int PAIRING_REQUEST = 60;
    public static final int PAIRING_READY = 61;
    public static final int PAIRING_SECRET = 62;
    public static final int PAIRING_RESULT = 63;

    /**
     * The first frame on a remote channel: the address the phone dialled.
     */
    public byte[] createMessage(String address) {
        // One CharSequence value, so an address of 8 bytes gives a payload of 1 + 4 + 8 = 13 bytes
        // and a frame of 17.
        return createMessage(CONFIGURE, address);
    }

    /**
     * @throws IllegalArgumentException for a payload over 65535 bytes or a value of another type
     */
    public byte[] createMessage(int type, Object... values) {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(payload);
        try {
            // Values carry no type tags (only strings get a marker byte), so the reader must know
            // the layout of each message type in advance.
            for (Object value : values) {
                if (value instanceof Integer) {
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeLong((Long) value);
                } else if (value instanceof Boolean) {
                    out.writeByte((Boolean) value ? 1 : 0);
                } else if (value instanceof byte[]) {
                    // Raw bytes get no length prefix; the receiver has to know their size from the
                    // message layout or an earlier value.
                    out.write((byte[]) value);
                } else if (value == null) {
                    out.writeByte(1);
                } else if (value instanceof CharSequence) {
                    byte[] bytes = value.toString().getBytes();
                    out.writeByte(0);
                    out.writeInt(bytes.length);
                    out.write(bytes);
                } else {
                    throw new IllegalArgumentException("cannot encode " + value.getClass());
                }
            }
        } catch (IOException e) {
            // Writes to a ByteArrayOutputStream do not fail, so this only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
        int length = payload.size();
        // The limit matches the two length bytes of the header; no frame is built for a larger
        // payload.
        if (length > 0xffff) {
            throw new IllegalArgumentException("payload of " + length + " bytes");
        }
        byte[] frame = new byte[length + 4];
        frame[0] = VERSION;
        // Only the low eight bits of the type are kept; every constant above fits.
        frame[1] = (byte) type;
        // Big-endian length: 300 bytes (0x012C) gives frame[2] = 0x01 and frame[3] = 0x2C.
        frame[2] = (byte) (length >> 8);
        frame[3] = (byte) length;
        System.arraycopy(payload.toByteArray(), 0, frame, 4, length);
        return frame;
    }
}
