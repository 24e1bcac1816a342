/*
 * One static call builds the packet from the MAC text, then reads the target address and port from
 * system properties at call time. It sends a single datagram from a socket that exists only for
 * that call.
 */
package tv.remote.sony.ircc.core;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Wake-on-LAN: sends the magic packet (six 0xFF bytes, then the MAC sixteen times) as one UDP
 * datagram to the broadcast address. The address and port are the settings "sony.wol.address"
 * (default 255.255.255.255) and "sony.wol.port" (default 9); runs point them at this machine.
 */
public final class WolSender {

    private WolSender() {
    }

    /**
     * @param mac the TV's MAC address, six hex pairs split by ':' or '-', e.g. "02:00:00:00:00:01"
     */
    public static void send(String mac) throws IOException {
        String[] parts = mac.split("[:-]");
        // Each part is repeated sixteen times after the six-byte header: "02:00:00:00:00:01" gives
        // six parts and a packet of 6 + 16 × 6 = 102 bytes.
        byte[] packet = new byte[6 + 16 * parts.length];
        for (int i = 0; i < 6; i++) {
            packet[i] = (byte) 0xff;
        }
        for (int i = 6; i < packet.length; i++) {
            // The index (i - 6) % parts.length cycles through the MAC: byte 6 takes parts[0], byte
            // 11 parts[5] and byte 12 parts[0] again. A part that is not hex throws
            // NumberFormatException before anything is sent.
            packet[i] = (byte) Integer.parseInt(parts[(i - 6) % parts.length], 16);
        }
        InetAddress address = InetAddress.getByName(System.getProperty("sony.wol.address", "255.255.255.255"));
        int port = Integer.getInteger("sony.wol.port", 9);
        try (DatagramSocket socket = new DatagramSocket()) {
            // The default target is the broadcast address, which needs the broadcast option set.
            // Try-with-resources closes the socket even if send throws.
            socket.setBroadcast(true);
            socket.send(new DatagramPacket(packet, packet.length, address, port));
        }
    }
}
