package renlevia.wifi.sony.remote.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Registers this phone with the TV's /sony/accessControl service using the PIN in pinEditText, and
 * keeps the session cookie it returns.
 */
class RegisterClientTask implements Runnable {
    final RemoteActivity_Sony activity;

    RegisterClientTask(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    /**
     * Blocking HTTP call that has to run off the main thread, after pinEditText holds the PIN to
     * send.
     */
    public void run() {
        try {
            // Uses the static hostAddress, so it has to be set before this task runs.
            URL url = new URL(String.format("http://%s%s", RemoteActivity_Sony.hostAddress, "/sony/accessControl"));
            // Client ID and nickname share one value, e.g. a model "M1" gives "M1(Acme_Remote)".
            String clientId = Build.MODEL + "(Acme_Remote)";
            // actRegister params: the first object names this client, and the second array asks
            // for the WOL function with value "yes".
            String body = "{\"id\":13,\"method\":\"actRegister\",\"version\":\"1.0\",\"params\":[{\"clientid\":\"" + clientId + "\",\"nickname\":\"" + clientId + "\"},[{\"clientid" + "\":\"" + clientId + "\",\"value\":\"yes\",\"nickname\":\"" + clientId + "\",\"function\":\"WOL\"}]]}";
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod("POST");
            connection.setReadTimeout(7000);
            connection.setDoOutput(true);
            connection.addRequestProperty("Content-Type", "application/json");
            // Basic auth with an empty user and the PIN as password; flag 2 is Base64.NO_WRAP
            connection.addRequestProperty("Authorization", "Basic " + Base64.encodeToString((":" + this.activity.pinEditText.getText().toString()).getBytes("UTF-8"), 2));
            connection.addRequestProperty("Connection", "Close");
            byte[] bytes = body.getBytes();
            // Content-Length is the byte count of the exact array written next, so header and body
            // agree.
            connection.addRequestProperty("Content-Length", String.valueOf(bytes.length));
            connection.getOutputStream().write(bytes);
            connection.getOutputStream().flush();
            // Every status except 500 goes on to the Set-Cookie check; a 500 leaves the static
            // cookie, the saved preference and the dialog unchanged.
            if(connection.getResponseCode() != 500) {
                // Overwrites the static cookie, which becomes null when the reply carries no
                // Set-Cookie header.
                RemoteActivity_Sony.cookie = connection.getHeaderField("Set-Cookie");
                if(RemoteActivity_Sony.cookie != null) {
                    // Keep only the name=value part before the first ';'
                    int separator = RemoteActivity_Sony.cookie.indexOf(59);
                    // Example: "a=1; Path=/" has ';' at index 3, so substring(0, 3) keeps "a=1";
                    // without ';' the whole header stays.
                    if(separator >= 0) {
                        RemoteActivity_Sony.cookie = RemoteActivity_Sony.cookie.substring(0, separator);
                    }
                    this.activity.savePreference("cookie", RemoteActivity_Sony.cookie);
                    // Only when a cookie arrives does registration close the PIN dialog and store
                    // 4 under sony_rate_us_id, the same mark RateUsAcceptListener writes.
                    this.activity.authDialog.dismiss();
                    SharedPreferences preferences = this.activity.getSharedPreferences("sony_rate_us", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putInt("sony_rate_us_id", 4);
                    editor.apply();
                } else {
                    // With no cookie, the dialog stays open and null is passed to savePreference
                    // for the "cookie" key.
                    this.activity.savePreference("cookie", (String)null);
                }
            }

            // Closes the connection once the reply has been handled.
            connection.disconnect();
        } catch (IOException e) {
            // Unreachable host, read timeout and write failures end here and are only printed.
            e.printStackTrace();
        }

    }
}
