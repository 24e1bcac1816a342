/*
 * Reads length-prefixed frames from an InputStream and decodes a typed key/value Bundle,
 * marker-prefixed strings and ExtractedText records from a ByteBuffer. The ByteBuffer readers
 * share readCharSequence for keys and text, each consuming bytes in a fixed order and leaving the
 * position after them. Errors come back as negative codes or BufferUnderflowException.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.androidauth;

import android.os.Bundle;
import android.view.inputmethod.ExtractedText;

import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

public abstract class PacketReader {

    /**
     * @param in  - input stream of data
     * @param buf - byte buffer to hold read frame
     * @return packet length, -2 if the frame does not fit into buf, or -5 if the stream was closed
     */
    public static int readFrame(InputStream in, byte[] buf)
            throws IOException {
        // The 4-byte header is read into buf itself, so a shorter array is rejected before the
        // stream is touched.
        if (buf.length < 4) {
            return -2;
        }
        if (-5 == readFully(in, buf, 0, 4)) {
            return -5;
        }
        // Bytes 2 and 3 form an unsigned big-endian 16-bit payload length (0 to 65535); e.g. 0x01,
        // 0x02 gives 258 and a packet length of 262.
        int payloadLength = ((buf[2] & 255) << 8) | (buf[3] & 255);
        int packetLength = payloadLength + 4;
        byte[] packetBuffer = buf;
        boolean allocatedBuffer = buf.length < packetLength;
        // An oversized frame's payload is still read, into a scratch array, so the stream stays
        // positioned at the next header; -2 is then returned and buf keeps only the header.
        if (allocatedBuffer) {
            packetBuffer = new byte[packetLength];
        }
        if (-5 == readFully(in, packetBuffer, 4, payloadLength)) {
            return -5;
        }
        return allocatedBuffer ? -2 : packetLength;
    }

    private static int readFully(InputStream in, byte[] buffer, int offset, int length)
            throws IOException {
        int totalRead = 0;
        int tempLength = length;
        while (totalRead < length) {
            int bytesRead = in.read(buffer, offset + totalRead, tempLength);
            if (bytesRead < 0) {
                return -5;
            }
            totalRead += bytesRead;
            tempLength -= bytesRead;
        }
        return totalRead;
    }

    static int readBundle(ByteBuffer in, Bundle bundle) {
        int tag = in.getInt();
        // The upper 16 bits select the format; the low byte, limited to 1 through 4, is what a
        // successful call returns.
        int header = ~0xffff & tag;
        // only two known bundle headers are accepted
        if (header != 16449536 && header != 65601536) {
            return -10;
        }
        int result = tag & 255;
        if (result <= 0 || result > 4) {
            return -10;
        }
        short size = in.getShort();
        if (size < 0) {
            return -10;
        }
        if (size > in.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] types = new byte[size];
        in.get(types);
        short i = 0;
        // Keys and values follow the block of type codes in the same order, with value width set
        // by the code: 0 byte, 1 short, 2 int, 3 long, 4 float, 5 byte where 1 means true, 6
        // string. An unknown code returns -10, keeping earlier entries in bundle.
        while (i < size) {
            String key = readCharSequence(in).toString();
            switch (types[i]) {
                case 2:
                    bundle.putInt(key, in.getInt());
                    break;
                case 6:
                    bundle.putString(key, readString(in));
                    break;
                case 5:
                    bundle.putBoolean(key, in.get() == 1);
                    break;
                case 0:
                    bundle.putByte(key, in.get());
                    break;
                case 1:
                    bundle.putShort(key, in.getShort());
                    break;
                case 3:
                    bundle.putLong(key, in.getLong());
                    break;
                case 4:
                    bundle.putFloat(key, in.getFloat());
                    break;
                default:
                    return -10;
            }
            i = (short) (i + 1);
        }
        return result;
    }

    static CharSequence readCharSequence(ByteBuffer in) {
        // Marker byte 0 means an int length and that many bytes follow, decoded with the platform
        // default charset; any other marker gives null after consuming only itself.
        if (in.get() != 0) {
            return null;
        }
        int length = in.getInt();
        if (length < 0 || length > in.remaining()) {
            throw new BufferUnderflowException();
        }
        byte[] array = new byte[length];
        in.get(array, 0, length);
        return new String(array);
    }

    static ExtractedText readExtractedText(ByteBuffer in) {
        // leading byte is skipped
        in.get();
        ExtractedText extractedText = new ExtractedText();
        extractedText.text = readCharSequence(in);
        // Six ints follow the text in this fixed order.
        extractedText.startOffset = in.getInt();
        extractedText.partialStartOffset = in.getInt();
        extractedText.partialEndOffset = in.getInt();
        extractedText.selectionStart = in.getInt();
        extractedText.selectionEnd = in.getInt();
        extractedText.flags = in.getInt();
        return extractedText;
    }

    static String readString(ByteBuffer in) {
        CharSequence charSeq = readCharSequence(in);
        return charSeq != null ? charSeq.toString() : null;
    }
}
