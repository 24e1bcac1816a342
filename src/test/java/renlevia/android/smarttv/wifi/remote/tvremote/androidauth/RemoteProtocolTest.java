/*
 * Checks the byte-level framing and value encoding of the remote channel against fixed byte
 * arrays. PacketReader.readFrame pulls whole frames from a stream into a buffer the caller sizes,
 * and MessageFactory.createMessage builds frames. PacketReader's value readers consume one
 * ByteBuffer in order, each leaving its position at the next value.
 */
package renlevia.android.smarttv.wifi.remote.tvremote.androidauth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.inputmethod.ExtractedText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import remote.channel.MessageFactory;

/**
 * The frame and value encodings both ends of the remote channel rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteProtocolTest {

    @Test
    public void framesAreReadWholeAndAnOversizeFrameKeepsTheStreamAligned() throws Exception {
        // Three frames back to back, each with a four-byte header. The first states 6 payload
        // bytes, so its 4 + 6 = 10 bytes exceed the 8-byte buffer. The second fits in 5 bytes. The
        // third states 4 payload bytes, but only one follows.
        byte[] stream = {1, 40, 0, 6, 1, 2, 3, 4, 5, 6, 1, 41, 0, 1, 9, 1, 42, 0, 4, 7};
        ByteArrayInputStream in = new ByteArrayInputStream(stream);
        byte[] buffer = new byte[8];

        // The oversize frame gives a negative result but is consumed whole, which is why the next
        // read lands exactly on the second frame.
        assertEquals(-2, PacketReader.readFrame(in, buffer));
        assertEquals(5, PacketReader.readFrame(in, buffer));
        assertArrayEquals(new byte[]{1, 41, 0, 1, 9}, java.util.Arrays.copyOf(buffer, 5));
        assertEquals(-5, PacketReader.readFrame(in, buffer));
    }

    @Test
    public void keyAndTextFramesCarryBigEndianValues() {
        MessageFactory factory = new MessageFactory();
        // The length field 0,8 counts only the payload. The two ints follow it in big-endian
        // order: 24 as 0,0,0,24 and 1 as 0,0,0,1.
        assertArrayEquals(new byte[]{1, 3, 0, 8, 0, 0, 0, 24, 0, 0, 0, 1},
                factory.createMessage(MessageFactory.KEY_EVENT, 24, 1));
        // 256 comes out as 0,0,1,0, so the trailing int is big-endian too. Together with "hi" it
        // fills the 11 bytes that 0,11 announces.
        assertArrayEquals(new byte[]{1, 10, 0, 11, 0, 0, 0, 0, 2, 'h', 'i', 0, 0, 1, 0},
                factory.createMessage(MessageFactory.COMMIT_TEXT, "hi", 256));
        assertArrayEquals(new byte[]{1, 1, 0, 1, 1}, factory.createMessage(MessageFactory.CONFIGURE, (Object) null));
        try {
            // The length field has two bytes, so 65535 is the largest payload it can state and
            // 65536 must be refused.
            factory.createMessage(MessageFactory.VOICE_DATA, (Object) new byte[65536]);
            fail("a payload over 65535 bytes has no frame");
        } catch (IllegalArgumentException expected) {
            // the sender drops it
        }
    }

    @Test
    public void startInputTextIsReadWithItsSelection() {
        ByteBuffer in = ByteBuffer.wrap(new byte[]{
                0, 0, 0, 0, 0, 5, 'h', 'e', 'l', 'l', 'o',
                0, 0, 0, 0, -1, -1, -1, -1, -1, -1, -1, -1, 0, 0, 0, 2, 0, 0, 0, 5, 0, 0, 0, 0,
                1, 7});

        ExtractedText text = PacketReader.readExtractedText(in);
        assertEquals("hello", text.text.toString());
        assertEquals(-1, text.partialStartOffset);
        assertEquals(2, text.selectionStart);
        assertEquals(5, text.selectionEnd);
        // A marker byte of 1 reads as a null sequence and uses only that byte, which leaves 7 as
        // the next byte.
        assertNull(PacketReader.readCharSequence(in));
        assertEquals(7, in.get());

        // the extras bundle: a null string entry (nonzero marker) is kept and the next entry read
        android.os.Bundle extras = new android.os.Bundle();
        assertEquals(1, PacketReader.readBundle(ByteBuffer.wrap(new byte[]{0, (byte) 0xFB, 0, 1, 0, 2, 6, 2,
                0, 0, 0, 0, 1, 'k', 1, 0, 0, 0, 0, 1, 'n', 0, 0, 0, 9}), extras));
        assertTrue(extras.containsKey("k"));
        assertNull(extras.getString("k"));
        assertEquals(9, extras.getInt("n"));
    }
}
