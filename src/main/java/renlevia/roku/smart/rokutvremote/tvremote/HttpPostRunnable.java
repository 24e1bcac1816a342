/*
 * Sends an empty POST to the URL in the given builder and appends any response bytes to the
 * activity's shared outputBuffer. The builder is read only when run starts, so edits made before
 * then change the target. The request carries a "Roku" User-Agent, 6000 ms connect and read
 * timeouts and a fixed length of zero bytes. An IOException is printed and ends the call. The
 * finally block closes the activity's reader and disconnects.
 */
package renlevia.roku.smart.rokutvremote.tvremote;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

class HttpPostRunnable implements Runnable {

     final RemoteActivity_Roku activity;
     final StringBuilder builder;

     HttpPostRunnable(RemoteActivity_Roku remoteActivity_roku, StringBuilder builder) {
          activity = remoteActivity_roku;
          this.builder = builder;
     }

    public void run() {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(builder.toString());
            // The scheme is compared ignoring case; any scheme other than http is cast to
            // HttpsURLConnection.
            if (url.getProtocol().equalsIgnoreCase("http")) {
                connection = (HttpURLConnection) url.openConnection();
            } else {
                connection = (HttpsURLConnection) url.openConnection();
            }
            connection.setRequestProperty("User-Agent", "Roku");
            connection.setConnectTimeout(6000);
            connection.setReadTimeout(6000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The body is empty, so the fixed length is 0 and the JSON content type describes no
            // payload.
            byte[] bytes = "".getBytes(StandardCharsets.UTF_8);
            int length = bytes.length;
            connection.setFixedLengthStreamingMode(length);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.connect();
            OutputStream outputStream = connection.getOutputStream();
            try {
                outputStream.write(bytes);
            } catch (Throwable th2) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                }
                throw th2;
            }
            if (outputStream != null) {
                outputStream.close();
            }
            InputStream inputStream = connection.getInputStream();
            byte[] bArr = new byte[4096];
            while (true) {
                int read = inputStream.read(bArr);
                if (read > 0) {
                    // The buffer is created on the first non-empty read and is never reset here,
                    // so the replies from successive posts accumulate in it.
                    if (activity.outputBuffer == null) {
                        activity.outputBuffer = new ByteArrayOutputStream();
                    }
                    activity.outputBuffer.write(bArr, 0, read);
                } else {
                    break;
                }
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        } finally {
            BufferedReader bufferedReader = activity.reader;
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
