/*
 * Background task that posts a getSystemSupportedFunction JSON-RPC call to the TV's /sony/system
 * service and keeps the first entry's value as the TV's MAC address. It reads the static
 * hostAddress, writes the static macAddress that WakeOnLanRunnable later hands to WolSender, and
 * persists it under "MacAddress" through savePreference. Its network calls block, so it has to run
 * off the Android main thread.
 */
package renlevia.wifi.sony.remote.activities;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FetchMacAddressTask implements Runnable {
    final RemoteActivity_Sony activity;

    FetchMacAddressTask(RemoteActivity_Sony activity) {
        this.activity = activity;
    }

    public void run() {
        try {
            URL url = new URL(String.format("http://%s%s", new Object[]{RemoteActivity_Sony.hostAddress, "/sony/system"}));
            HttpURLConnection connection = (HttpURLConnection)url.openConnection();
            connection.setRequestMethod("POST");
            // A 7000 ms read timeout bounds how long the call waits for the TV's reply.
            connection.setReadTimeout(7000);
            connection.setDoOutput(true);
            connection.addRequestProperty("Content-Type", "application/json");
            connection.addRequestProperty("Connection", "Close");
            byte[] body = "{\"id\":3,\"method\":\"getSystemSupportedFunction\",\"version\":\"1.0\",\"params\":[]}".getBytes();
            // The body is plain ASCII, so its byte count equals its character count and matches
            // the bytes written below.
            connection.addRequestProperty("Content-Length", String.valueOf(body.length));
            connection.getOutputStream().write(body);
            connection.getOutputStream().flush();
            // Any status other than 200 leaves macAddress and the saved preference as they were.
            if(connection.getResponseCode() == 200) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder response = new StringBuilder();

                String line;
                while((line = reader.readLine()) != null) {
                    response.append(line);
                }

                JSONObject json = new JSONObject(response.toString());
                JSONArray result = json.getJSONArray("result");
                System.out.println("*****JARRAY*****" + result.length());
                // Takes result[0][0].value; an empty array or a missing "value" key throws
                // JSONException, which is caught below, so nothing is saved.
                RemoteActivity_Sony.macAddress = result.getJSONArray(0).getJSONObject(0).get("value").toString();
                this.activity.savePreference("MacAddress", RemoteActivity_Sony.macAddress);
            }
        } catch (IOException | JSONException e) {
            // Connection, timeout and parse failures are only printed; the task ends without
            // retrying.
            e.printStackTrace();
        }

    }
}
