/*
 * Asks a Sony TV to open an app by POSTing a JSON-RPC setActiveApp request carrying the app's URI
 * to the host's /sony/appControl endpoint. It runs on a thread started by
 * ThumbnailAdapter.launchApp. It reads the target host and the cookie from static fields of
 * RemoteActivity_Sony, so those must be set before it runs.
 */
package app.remote2;

import renlevia.wifi.sony.remote.activities.RemoteActivity_Sony;


import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class AppLaunchTask implements Runnable {
    final ThumbnailAdapter adapter;
    final String uri;
    
    AppLaunchTask(ThumbnailAdapter adapter, String uri) {
        this.adapter = adapter;
        this.uri = uri;
    }
    
    @Override public void run() {
        try {
            // No port is given, so the request goes to port 80 of the picked host.
            String urlstr
                    = String.format("http://%s%s", RemoteActivity_Sony.hostAddress, "/sony/appControl");
            // JSONObject.quote escapes the URI and wraps it in double quotes, so quotes or
            // backslashes inside it cannot break the JSON body.
            String body = "{\"method\":\"setActiveApp\",\"params\":" +
                    "[{\"uri\":" + JSONObject.quote(uri) + "}],\"id\":10, " +
                    "\"version\":\"1.0\"}";
            URL url = new URL(urlstr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            conn.setRequestMethod("POST");
            conn.setReadTimeout(7000 /* milliseconds */);
            conn.setDoOutput(true);
            conn.addRequestProperty("Content-Type", "application/json");

            // The cookie comes from shared static state; setRequestProperty replaces any earlier
            // Cookie value on this connection.
            conn.setRequestProperty("Cookie", RemoteActivity_Sony.cookie);
            conn.addRequestProperty("Connection", "Close");
            // Content-Length is computed from the same byte array that is written next, so the
            // header matches the body.
            byte[] inbytes = body.getBytes();
            conn.addRequestProperty("Content-Length", String.valueOf(inbytes.length));
            OutputStream outputStream = conn.getOutputStream();
            outputStream.write(inbytes);
            conn.getOutputStream().flush();

            // Reading the response code completes the request. A 200 body is read line by line,
            // and any other code ends the task with no error.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                StringBuilder sb = new StringBuilder();
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream()));
                for (String line; (line = br.readLine()) != null; sb.append(line));
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
