/*
 * Sends one POST request with an empty body to the URL built by the caller, on a background
 * thread, and collects any response bytes. Like the app fetch, it stores its connection, stream,
 * read count and buffer on the shared AppsListRoku instance. Errors are only printed, and the
 * connection is disconnected in the finally block whether or not the request succeeded.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

class PostKeypressRunnable implements Runnable {
    final AppsListRoku appsList;
    final StringBuilder urlBuilder;

    PostKeypressRunnable(final AppsListRoku appsList, final StringBuilder urlBuilder) {
        this.appsList = appsList;
        this.urlBuilder = urlBuilder;
    }

    @Override
    public void run() {
        try {
            final URL url = new URL(urlBuilder.toString());
            final String protocol = url.getProtocol();
            // Plain http URLs get an HttpURLConnection; for any other protocol the connection is
            // cast to HttpsURLConnection.
            appsList.connection = protocol.equalsIgnoreCase("http")
                    ? (HttpURLConnection) url.openConnection()
                    : (HttpsURLConnection) url.openConnection();
            appsList.connection.setRequestProperty("User-Agent", "Roku");
            appsList.connection.setConnectTimeout(60 * 100);
            appsList.connection.setReadTimeout(60 * 100);
            appsList.connection.setRequestMethod("POST");
            appsList.connection.setDoOutput(true);
            final byte[] bytes = "".getBytes(StandardCharsets.UTF_8);
            final int length = bytes.length;
            // The body is zero bytes long, so the fixed length is 0; fixed-length mode has to be
            // set before connect is called.
            appsList.connection.setFixedLengthStreamingMode(length);
            appsList.connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            appsList.connection.connect();
            try (final OutputStream os = appsList.connection.getOutputStream()) {
                os.write(bytes);
            }
            appsList.inputStream = appsList.connection.getInputStream();
            final byte[] stream = new byte[4096];
            // The response is appended to appsList.buffer, created on the first chunk, so it stays
            // null when the device replies with no body.
            while ((appsList.lastResult = appsList.inputStream.read(stream)) > 0) {
                if (appsList.buffer == null) {
                    appsList.buffer = new ByteArrayOutputStream();
                }
                appsList.buffer.write(stream, 0, appsList.lastResult);
            }
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (appsList.reader != null) {
                try {
                    appsList.reader.close();
                } catch (final IOException e) {
                    e.printStackTrace();
                }
            }
            if (appsList.connection != null) {
                appsList.connection.disconnect();
            }
        }
    }
}
