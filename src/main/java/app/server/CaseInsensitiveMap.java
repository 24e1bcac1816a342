/*
 * Header map that copies each put into the response's lowerCaseHeaders under a lowercased key, so
 * lookups there can ignore case.
 */
package app.server;

import java.util.HashMap;

class CaseInsensitiveMap extends HashMap<String, String> {
    final WebServer.Response response;
    
    CaseInsensitiveMap(WebServer.Response response) {
        super();
        this.response = response;
    }
    
    @Override public String put(String key, String value) {
        // A null key is passed through unchanged instead of being lowercased.
        response.lowerCaseHeaders.put(key==null?key:key.toLowerCase(), value);
        return super.put(key, value);
    }
}
