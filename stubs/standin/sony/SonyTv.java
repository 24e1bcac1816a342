/*
 * Stand-in for a Sony-style smart TV (a device, not rebuilt): a small HTTP server on this machine answering what
 * RemoteActivity_Sony and its helpers send, written from those callers.
 *   POST /sony/system        getSystemSupportedFunction -> the TV's WOL MAC address
 *   POST /sony/accessControl actRegister: the PIN comes as Basic auth ":" + PIN. A wrong or missing PIN is refused
 *                            (401) and the TV shows a new PIN on its screen (shownPin()); the right PIN, or a client
 *                            registered before, gets a session cookie (Set-Cookie: auth=...).
 *   POST /sony/ircc          X_SendIRCC SOAP envelope; needs a cookie the TV issued, else 403
 *   POST /sony/appControl    getApplicationList (title, icon URL, uri per app), setActiveApp; need the cookie
 *   GET  /icon/N.png         the icon of app N (a small one-colour PNG)
 * Every request is recorded (requests(path)). Settings (system properties): sony.tv.address (127.0.0.1),
 * sony.tv.port (80, the port the app calls), sony.tv.mac (02:00:00:00:00:01), sony.tv.apps ("Title=uri;...").
 * Runs in-process (SonyTv.start(), close() stops it) or alone: java -cp target/classes standin.sony.SonyTv
 */
package standin.sony;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class SonyTv implements AutoCloseable {

    /** One request as the TV received it; header names are lower case. */
    public static final class Request {
        public final String method, path, body;
        public final Map<String, String> headers;
        public final int status;

        Request(String method, String path, Map<String, String> headers, String body, int status) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            this.status = status;
        }
    }

    private static final int[] ICON_COLOURS = {0xFFD32F2F, 0xFF1976D2, 0xFF388E3C, 0xFFFBC02D, 0xFF7B1FA2};

    private final HttpServer server;
    private final SecureRandom random = new SecureRandom();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Set<String> clients = ConcurrentHashMap.newKeySet();
    private final Set<String> cookies = ConcurrentHashMap.newKeySet();
    private final List<String[]> apps = new ArrayList<>();
    private final List<String> launched = new CopyOnWriteArrayList<>();
    private final String mac = System.getProperty("sony.tv.mac", "02:00:00:00:00:01");
    private volatile String shownPin;

    private SonyTv(String address, int port) throws IOException {
        for (String app : System.getProperty("sony.tv.apps",
                "Media Player=app://media-player;Web Browser=app://web-browser;Music=app://music").split(";")) {
            apps.add(app.split("=", 2));
        }
        server = HttpServer.create(new InetSocketAddress(address, port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SonyTv start() throws IOException {
        return new SonyTv(System.getProperty("sony.tv.address", "127.0.0.1"), Integer.getInteger("sony.tv.port", 80));
    }

    public static void main(String[] args) throws IOException {
        SonyTv tv = start();
        System.out.println("Sony-style stand-in TV on " + tv.baseUrl());
    }

    @Override
    public void close() {
        server.stop(0);
    }

    public String baseUrl() {
        InetSocketAddress a = server.getAddress();
        return "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    /** The PIN the TV shows after refusing a registration (null before any). */
    public String shownPin() {
        return shownPin;
    }

    public List<Request> requests(String path) {
        List<Request> list = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.equals(path)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The app uris launched by setActiveApp, in order. */
    public List<String> launched() {
        return launched;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> headers = new HashMap<>();
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            headers.put(h.getKey().toLowerCase(), String.join(",", h.getValue()));
        }
        // A request counts as authorised only when its whole Cookie header equals one issued
        // cookie. A header that carries other cookies as well is therefore refused, unlike
        // standard cookie handling, which reads each name=value pair separately. A missing header
        // becomes the string "null", which matches no issued "auth=" cookie.
        boolean authorised = cookies.contains(String.valueOf(headers.get("cookie")));
        String method = field(body, "method");
        int status = 200;
        String type = "application/json";
        byte[] reply;
        if (path.equals("/sony/system") && "getSystemSupportedFunction".equals(method)) {
            reply = json("{\"id\":3,\"result\":[[{\"option\":\"WOL\",\"value\":\"" + mac + "\"}]]}");
        } else if (path.equals("/sony/accessControl") && "actRegister".equals(method)) {
            String clientId = field(body, "clientid");
            if (clients.contains(clientId) || (shownPin != null && shownPin.equals(pin(headers.get("authorization"))))) {
                clients.add(clientId);
                String cookie = "auth=" + Long.toHexString(random.nextLong());
                cookies.add(cookie);
                exchange.getResponseHeaders().add("Set-Cookie", cookie + "; Path=/sony/; Max-Age=1209600");
                reply = json("{\"id\":13,\"result\":[]}");
            } else {
                shownPin = String.format("%04d", random.nextInt(10000));
                status = 401;
                reply = json("{\"id\":13,\"error\":[401,\"Unauthorized\"]}");
            }
        } else if (path.equals("/sony/ircc") && body.contains("<IRCCCode>")) {
            status = authorised ? 200 : 403;
            type = "text/xml; charset=utf-8";
            reply = ("<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                    + "<u:X_SendIRCCResponse xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"/></s:Body></s:Envelope>")
                    .getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/sony/appControl") && !authorised) {
            status = 403;
            reply = json("{\"error\":[403,\"Forbidden\"]}");
        } else if (path.equals("/sony/appControl") && "getApplicationList".equals(method)) {
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < apps.size(); i++) {
                list.append(i == 0 ? "" : ",").append("{\"title\":\"").append(apps.get(i)[0]).append("\",\"uri\":\"")
                        .append(apps.get(i)[1]).append("\",\"icon\":\"").append(baseUrl()).append("/icon/").append(i)
                        .append(".png\"}");
            }
            reply = json("{\"id\":3,\"result\":[[" + list + "]]}");
        } else if (path.equals("/sony/appControl") && "setActiveApp".equals(method)) {
            String uri = field(body, "uri");
            boolean known = false;
            for (String[] app : apps) {
                known |= app[1].equals(uri);
            }
            if (known) {
                launched.add(uri);
            }
            reply = json(known ? "{\"id\":10,\"result\":[]}" : "{\"id\":10,\"error\":[404,\"No such app\"]}");
        } else if (path.matches("/icon/\\d+\\.png") && Integer.parseInt(path.replaceAll("\\D", "")) < apps.size()) {
            type = "image/png";
            reply = icon(Integer.parseInt(path.replaceAll("\\D", "")));
        } else {
            status = 404;
            reply = json("{\"error\":[12,\"No Such Method\"]}");
        }
        requests.add(new Request(exchange.getRequestMethod(), path, headers, body, status));
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] json(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The value of the first "name":"value" pair in a JSON body (enough for the bodies the app sends). */
    private static String field(String body, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
        return m.find() ? m.group(1).replace("\\/", "/") : null;
    }

    /** The PIN of an "Authorization: Basic base64(':' + PIN)" header. */
    private static String pin(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        return decoded.substring(decoded.indexOf(':') + 1);
    }

    private static byte[] icon(int index) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, ICON_COLOURS[index % ICON_COLOURS.length]);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
