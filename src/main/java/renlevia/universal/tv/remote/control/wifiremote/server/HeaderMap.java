package renlevia.universal.tv.remote.control.wifiremote.server;

import java.util.HashMap;

/**
 * Also copies each entry into the response headers under a lowercased key.
 */
class HeaderMap extends HashMap<String, String> {
    final HttpServer.Response response;

    HeaderMap(HttpServer.Response response) {
        this.response = response;
    }

    /**
     * This map keeps the caller's key case, since only the response copy is lowercased. A null key
     * goes to both unchanged.
     */
    @Override
    public String put(String key, String value) {
        response.headers.put(key != null ? key.toLowerCase() : key, value);
        return super.put(key, value);
    }
}
