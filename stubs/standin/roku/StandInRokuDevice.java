// Stand-in device, not a real one: a small Roku-like device that answers on this machine (127.0.0.1), for the
// tests and the start. It answers the SSDP search for roku:ecp on a UDP port (the app's roku.ssdp.address /
// roku.ssdp.port setting points there), serves its description XML at its LOCATION, and speaks the HTTP control
// protocol the app uses on port 8060: POST keypress/<key>, GET query/apps, GET query/icon/<id> (a PNG drawn in
// the app's own colour), POST launch/<id>. It records every request it was sent, in order, in received.
package standin.roku;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import fi.iki.elonen.NanoHTTPD;

public class StandInRokuDevice extends NanoHTTPD {
    public static final String HOST = "127.0.0.1";
    public static final int CONTROL_PORT = 8060;

    public final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private final String friendlyName;
    private final String manufacturer;
    private final String modelName;
    private final Map<String, String> apps = new LinkedHashMap<>();
    private DatagramSocket ssdpSocket;

    public StandInRokuDevice(String friendlyName, String manufacturer, String modelName) {
        super(HOST, CONTROL_PORT);
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.modelName = modelName;
    }

    /** Installs an app on the device: it shows in query/apps and can be launched. */
    public StandInRokuDevice addApp(String id, String name) {
        apps.put(id, name);
        return this;
    }

    /** Starts the HTTP side on 8060 and the SSDP side on ssdpPort (0: any free port); returns the SSDP port. */
    public int startDevice(int ssdpPort) throws IOException {
        start(SOCKET_READ_TIMEOUT, true);
        ssdpSocket = new DatagramSocket(ssdpPort, InetAddress.getByName(HOST));
        Thread ssdp = new Thread(this::answerSearches, "stand-in roku ssdp");
        ssdp.setDaemon(true);
        ssdp.start();
        return ssdpSocket.getLocalPort();
    }

    public void stopDevice() {
        stop();
        ssdpSocket.close();
    }

    /** Waits up to timeoutMs for a request that starts with the given text; true if it came. */
    public boolean awaitRequest(String request, long timeoutMs) throws InterruptedException {
        // counts its own sleeps: under Robolectric the system clock does not move by itself
        for (long waited = 0; ; waited += 20) {
            synchronized (received) {
                for (String r : received) {
                    if (r.startsWith(request)) {
                        return true;
                    }
                }
            }
            if (waited >= timeoutMs) {
                return false;
            }
            Thread.sleep(20);
        }
    }

    private void answerSearches() {
        byte[] buffer = new byte[2048];
        while (!ssdpSocket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                ssdpSocket.receive(packet);
                String search = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.US_ASCII);
                if (!search.startsWith("M-SEARCH") || !(search.contains("ST: roku:ecp") || search.contains("ST: ssdp:all"))) {
                    continue;
                }
                received.add("M-SEARCH roku:ecp");
                byte[] reply = ("HTTP/1.1 200 OK\r\n"
                        + "Cache-Control: max-age=3600\r\n"
                        + "ST: roku:ecp\r\n"
                        + "USN: uuid:roku:ecp:STANDIN" + Integer.toHexString(friendlyName.hashCode()) + "\r\n"
                        + "LOCATION: http://" + HOST + ":" + getListeningPort() + "/\r\n"
                        + "\r\n").getBytes(StandardCharsets.US_ASCII);
                ssdpSocket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // closed by stopDevice
            }
        }
    }

    /** Each answer closes its connection, so no client keeps one to a device that a later run replaces. */
    @Override
    public Response serve(IHTTPSession session) {
        Response response = answer(session);
        response.closeConnection(true);
        return response;
    }

    private Response answer(IHTTPSession session) {
        String uri = session.getUri();
        received.add(session.getMethod() + " " + uri);
        if (session.getMethod() == Method.GET && uri.equals("/")) {
            // The description holds only these fields; a real Roku's description XML also carries
            // others, such as its serial number and UDN.
            return xml("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<root xmlns=\"urn:schemas-upnp-org:device-1-0\">\n"
                    + "<device>\n<deviceType>urn:roku-com:device:player:1-0</deviceType>\n"
                    + "<friendlyName>" + escape(friendlyName) + "</friendlyName>\n"
                    + "<manufacturer>" + escape(manufacturer) + "</manufacturer>\n"
                    + "<modelName>" + escape(modelName) + "</modelName>\n</device>\n</root>\n");
        }
        if (session.getMethod() == Method.GET && uri.equals("/query/apps")) {
            StringBuilder list = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<apps>\n");
            for (Map.Entry<String, String> app : apps.entrySet()) {
                list.append("<app id=\"").append(escape(app.getKey())).append("\" type=\"appl\" version=\"1.0.0\">")
                        .append(escape(app.getValue())).append("</app>\n");
            }
            return xml(list.append("</apps>\n").toString());
        }
        if (session.getMethod() == Method.GET && uri.startsWith("/query/icon/") && apps.containsKey(uri.substring(12))) {
            // A plain square drawn here stands in for the app's own artwork, which is what a real
            // Roku sends as the icon.
            byte[] png = icon(uri.substring(12));
            return newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(png), png.length);
        }
        if (session.getMethod() == Method.POST && (uri.startsWith("/keypress/") && uri.length() > 10
                || uri.startsWith("/launch/") && apps.containsKey(uri.substring(8)))) {
            return newFixedLengthResponse(Response.Status.OK, MIME_PLAINTEXT, "");
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
    }

    private static Response xml(String body) {
        return newFixedLengthResponse(Response.Status.OK, "text/xml; charset=utf-8", body);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A plain square in a colour taken from the app id, so that icons tell apps apart. */
    private static byte[] icon(String appId) {
        BufferedImage image = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((appId.hashCode() & 0xff) / 255f, 0.7f, 0.9f);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Runs the device on its own: java standin.roku.StandInRokuDevice [ssdpPort] (default 1900). */
    public static void main(String[] args) throws Exception {
        StandInRokuDevice device = new StandInRokuDevice("Living Room", "Stand-in", "Stand-in Player")
                .addApp("12", "Movies").addApp("837", "Music Videos").addApp("2285", "News");
        int port = device.startDevice(args.length > 0 ? Integer.parseInt(args[0]) : 1900);
        System.out.println("stand-in device: SSDP on " + HOST + ":" + port + ", control on " + HOST + ":" + CONTROL_PORT
                + " (run the app with -Droku.ssdp.address=" + HOST + " -Droku.ssdp.port=" + port + ")");
        Thread.currentThread().join();
    }
}
